/*
 * Gives the navigation action from settings to the licences screen. The action carries no
 * arguments, so ActionOnlyNavDirections is enough.
 */
package com.zh.quiz.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zh.quiz.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsToLicenses(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settings_to_licenses)
    }
}
