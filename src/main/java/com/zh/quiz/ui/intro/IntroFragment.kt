/*
 * Shows the intro screen: it loads the background image, moves the settings icon below the status
 * bar and turns taps into navigation. The fragment itself is the click listener for both mode
 * buttons. onClick reads the players switch at tap time to choose SINGLE or DOUBLE, logs an
 * analytics event and then navigates with that mode as the argument. The binding exists only from
 * onCreateView to onDestroyView.
 */
package com.zh.quiz.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.IntroFragmentBinding
import com.zh.quiz.core.AnalyticsTracker
import com.zh.quiz.core.ImageLoader
import com.zh.quiz.core.StatusBarHelper
import com.zh.quiz.model.PlayerMode

class IntroFragment : Fragment(), View.OnClickListener {

    /**
     * Nullable so that the view hierarchy can be released in onDestroyView while the fragment
     * instance stays alive.
     */
    private var binding: IntroFragmentBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if it is used before onCreateView or
     * after onDestroyView.
     */
    private val getBinding: IntroFragmentBinding
        get() = binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (activity as MainActivity).resetRootPadding()

        getBinding.apply {
            ImageLoader.instance.loadResource(
                backgroundImageView,
                R.drawable.bg_intro
            )
            // Because the fragment is the listener, both buttons end up in onClick, which tells
            // them apart only by view id.
            genreModeButton.setOnClickListener(this@IntroFragment)
            artistsModeButton.setOnClickListener(this@IntroFragment)

            (settingsImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Sets the top margin to the status bar height so the icon is not drawn underneath
                // the status bar.
                topMargin =
                    StatusBarHelper.getStatusBarHeight(requireContext())
            }
            settingsImageView.setOnClickListener {
                findNavController()
                    .navigate(IntroFragmentDirections.showSettings())
            }
        }
    }

    override fun onClick(
        view: View?
    ) {
        // The switch is read at tap time, not when the view is created, so its state at the moment
        // of the tap decides the mode: checked gives DOUBLE and unchecked gives SINGLE.
        val playerMode: PlayerMode =
            if (getBinding.switchPlayersModeSwitch.isChecked) {
                PlayerMode.DOUBLE
            } else
                PlayerMode.SINGLE

        // A null view or any other id matches no branch, so nothing is logged and no navigation
        // happens.
        when (view?.id) {
            R.id.genreMode -> {
                AnalyticsTracker.instance.apply {
                    // The event is logged before navigating, so it is recorded even if the
                    // navigate call fails.
                    trackEvent(
                        requireContext(),
                        "User clicked on Genre Mode"
                    )
                }

                findNavController()
                    .navigate(
                        IntroFragmentDirections.showGenres(playerMode)
                    )
            }
            R.id.artistsMode -> {
                AnalyticsTracker.instance.apply {
                    trackEvent(
                        requireContext(),
                        "User clicked on Artist Mode"
                    )
                }

                findNavController()
                    .navigate(
                        IntroFragmentDirections.showSearch(playerMode)
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = IntroFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be released while the fragment waits on
        // the back stack.
        binding = null
    }
}
