/*
 * Wires each row of the settings screen to an action: composing an email, opening the licenses
 * screen, sharing or rating the app, and opening external pages through view intents or UrlOpener.
 * onViewCreated attaches one click listener per row through the setup helpers. Most actions record
 * an analytics event first. As on the licenses screen, the binding exists only between
 * onCreateView and onDestroyView, so the helpers must run within that window.
 */
package com.zh.quiz.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.SettingsFragmentBinding
import com.zh.quiz.core.AnalyticsTracker
import com.zh.quiz.core.UrlOpener

class SettingsFragment : Fragment() {

    private var binding: SettingsFragmentBinding? = null
    private val getBinding: SettingsFragmentBinding
        get() = binding!!
    /**
     * Lazy, so the package name is read when a share or a rate fallback first uses it, not when
     * the fragment is constructed. The link is the fixed prefix followed by that package name.
     */
    private val playStoreUrl: String by lazy { "http://play.google.com/store/apps/details?id=" + context?.packageName }

    private fun setupEmailLink(textView: TextView) {
        // OR-ing the flag keeps the view's existing paint flags and adds underlining, so the text
        // reads as a link.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textView.setOnClickListener {
            val builder = ShareCompat.IntentBuilder.from(requireActivity())
            // The rfc822 type makes the chooser offer email apps, with the address already filled
            // in.
            builder.setType("message/rfc822")
            builder.addEmailTo("hello@quizmaker.example")
            builder.startChooser()
        }
    }

    private fun setupLicensesClick(view: View) {
        view.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsToLicenses()
            )
        }
    }

    private fun setupPolicyClick(view: View) {
        view.setOnClickListener {
            // Unlike the website and terms rows, this opens the page with a plain ACTION_VIEW
            // intent and records no analytics event.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.quizmaker.example/policy.html")
            startActivity(intent)
        }
    }

    private fun setupShareClick(view: View) {
        view.setOnClickListener {
            // Any exception thrown while tracking or starting the chooser is caught and ignored,
            // so the click then has no visible effect.
            try {
                AnalyticsTracker.instance.trackEvent(requireContext(), "User clicked on share App in Settings")
                val shareMessage =
                    "Checkout INTO App!\n" +
                            playStoreUrl + "\n\n"
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout INTO App!")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, "Share"))
            } catch (e: Exception) {
            }
        }
    }

    private fun setupRateClick(view: View) {
        view.setOnClickListener {
            var uri = Uri.parse("market://details?id=" + context?.packageName)
            var intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
            // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No store app installed: fall back to the web page
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(playStoreUrl)
                    )
                )
            }
        }
    }

    private fun setupWebsiteClick(view: View) {
        view.setOnClickListener {
            AnalyticsTracker.instance.trackEvent(requireContext(), "User clicked on Website in Settings")
            UrlOpener.instance.openUrl(requireContext(), "http://www.quizmaker.example")
        }
    }

    private fun setupInstagramClick(view: View) {
        view.setOnClickListener {
            AnalyticsTracker.instance.trackEvent(requireContext(), "User clicked on Instagram in Settings")
            // The profile link comes from a string resource instead of being built in code.
            val instagramUrl = getString(R.string.instagram_backtrackitapp)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl))
            startActivity(intent)
        }
    }

    private fun setupDonateClick(view: View) {
        view.setOnClickListener {
            AnalyticsTracker.instance.trackEvent(requireContext(), "User clicked on donate in Settings")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.buymeacoffee.com/quizmaker")
            startActivity(intent)
        }
    }

    private fun setupTermsClick(view: View) {
        view.setOnClickListener {
            AnalyticsTracker.instance.trackEvent(
                requireContext(),
                "User clicked on terms and conditions in Settings"
            )
            UrlOpener.instance.openUrl(
                requireContext(),
                "http://www.quizmaker.example/termsandconditions.html"
            )
        }
    }

    private fun setVersionText(textView: TextView) {
        // Fixed text; it is not read from the package info.
        textView.text = "1.0 - 1"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarPadding()
        // Reading the binding once here means a single null check covers every setup call below.
        val binding = getBinding
        setupEmailLink(binding.tvEmail)
        setupLicensesClick(binding.llLicense)
        setupPolicyClick(binding.llPolicy)
        setupShareClick(binding.llShare)
        setupRateClick(binding.llRate)
        setupWebsiteClick(binding.llWebsite)
        setupInstagramClick(binding.llInstagram)
        setupDonateClick(binding.llDonate)
        setupTermsClick(binding.llTermsConditions)
        setVersionText(binding.tvVersion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }
}
