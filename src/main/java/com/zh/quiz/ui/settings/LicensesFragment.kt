/*
 * Shows third-party license notices, one inflated entry per library, each with a title and license
 * text taken from a string resource. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated fills the container within that window.
 */
package com.zh.quiz.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.LicensesFragmentBinding

class LicensesFragment : Fragment() {
    private var binding : LicensesFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, while
     * binding is null.
     */
    private val getBinding : LicensesFragmentBinding
        get() = binding!!

    private fun createLicenseView(title: String, text: String): View {
        // Passing licensesLayout as the parent with attachToRoot set to false gives the entry that
        // container's layout params without adding it. The caller adds it.
        val view = layoutInflater.inflate(
            R.layout.layout_license,
            getBinding.licensesLayout,
            false
        )
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        val textTextView = view.findViewById<TextView>(R.id.textTextView)
        titleTextView.text = title
        textTextView.text = text
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarPadding()
        // Entries appear on screen in the order they are added here.
        getBinding.licensesLayout.addView(
            createLicenseView(
                "Glide",
                getString(R.string.glide_license)
            )
        )
        getBinding.licensesLayout.addView(
            createLicenseView(
                "Retrofit",
                getString(R.string.retrofit_license)
            )
        )
        getBinding.licensesLayout.addView(
            createLicenseView(
                "Amplitude",
                getString(R.string.amplitude_license)
            )
        )
        getBinding.licensesLayout.addView(
            createLicenseView(
                "Dagger",
                getString(R.string.dagger_license)
            )
        )
        getBinding.licensesLayout.addView(
            createLicenseView(
                "Android View Animations",
                getString(R.string.android_view_animations_license)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LicensesFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the old view hierarchy after the
        // view is destroyed.
        binding = null
    }
}
