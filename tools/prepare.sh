#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven copied, rewrites dagger-android-support to
# androidx, links app and library resources with Debian's aapt into R and target/resources.ap_,
# and tells Robolectric where that resource table is.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/test-aars $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 aar file, $2 folder, $3 classes folder
  local dir=$2/$(basename "$1" .aar)
  [ -d "$dir" ] || unzip -qo "$1" -d "$dir"
  if [[ "$dir" == *dagger-android-support* ]] && [ ! -f "$dir/jetified.jar" ]; then
    java -cp "$T/jetifier/*" tools/Jetify.java "$dir/classes.jar" "$dir/jetified.jar"
    mv "$dir/jetified.jar" "$dir/classes.jar"; touch "$dir/jetified.jar"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && [ -s "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  return 0
}
for aar in $T/aar-files/*.aar; do unpack "$aar" $T/aars $T/classes; done
for aar in $T/test-aar-files/*.aar; do
  [ -f "$T/aar-files/$(basename "$aar")" ] || unpack "$aar" $T/test-aars $T/test-classes
done

# aapt v1 does not take <id name=".."/> in values: the same resource written as an item
{ grep -rl '<id name=' $T/aars/*/res/values 2>/dev/null || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'

# aapt v1 takes no forward @id references in layouts: declare them where they are used
find $T/aars/*/res -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

res_args=(); packages=()
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.zh.quiz
PROPS
