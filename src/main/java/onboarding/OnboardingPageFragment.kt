/*
 * Shows one onboarding page inside a pager. The page is picked from the position argument, and the
 * layout is bound to that page and to the view model shared through the parent fragment.
 * Subscriptions made in onCreate fade out the bottom text and fade in the finished layout whenever
 * the checkbox changes. On the third page they also open the terms web page on terms clicks. Each
 * time the Lottie scene ends, the page's position is emitted as a retry five seconds later.
 * resetAnimation replays the scene and, on the last page, unlocks proceeding.
 */
package onboarding

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.lifecycle.ViewModelProvider
import app.payment.credit.BaseFragment
import cardform.OnboardingContentBinding
import com.dorritor.kr.catalogue.R
import app.payment.credit.FragmentContainerHost
import app.navigation.WebFragment as WebPageFragment
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class OnboardingPageFragment : BaseFragment() {

    /**
     * Index into allOnboardings, read from the arguments in onCreate.
     */
    var position: Int = DEFAULT_POSITION
    /**
     * Set in onAttach, which runs before onCreate reads it for its subscriptions.
     */
    lateinit var viewModel: OnboardingViewModel
    /**
     * Assigned in onCreateView, so any code touching it must run after a view exists.
     */
    lateinit var binding: OnboardingContentBinding

    private var onboardingPage: OnboardingPage = OnboardingPage.allOnboardings[DEFAULT_POSITION]
    private val disposables = CompositeDisposable()

    /**
     * The adapter sets this only for the first page it creates, so that page's animation starts on
     * its first onResume; it is cleared once used.
     */
    var pendingRefresh = false

    override fun onDestroy() {
        // Disposes the onCreate subscriptions; a recreated view (back from the terms page) keeps them.
        disposables.dispose()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (pendingRefresh) {
            resetAnimation()

            pendingRefresh = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoping to the parent fragment gives every page and the parent one shared
        // OnboardingViewModel instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(OnboardingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to page 0.
        position = arguments?.getInt(ARG_POSITION) ?: DEFAULT_POSITION
        onboardingPage = OnboardingPage.allOnboardings[position]

        // Every page subscribes here, so a single checkbox change runs this fade on each page that
        // is still alive.
        viewModel.checkBoxStateChanged
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {

                binding.bottomText.let {
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = 800
                    alphaAnimation.fillAfter = true
                    it.startAnimation(alphaAnimation)
                }

                viewModel.animationFinished.set(true)

                binding.animationFinishedLayout.let {
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.duration = 1000
                    alphaAnimation.fillAfter = true
                    it.startAnimation(alphaAnimation)
                }
            }
            .addTo(disposables)


        // Only the third page's fragment listens for terms clicks, which keeps a single subscriber
        // to the shared click subject.
        if (onboardingPage == OnboardingPage.THIRD) {
            viewModel.termsButtonClicked
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {

                    (requireActivity() as? FragmentContainerHost)?.let { containerHost ->
                        val containerId = containerHost.fragmentContainerId()
                        val termsOfUseUrl = getString(R.string.lib_payment_onboarding_terms_of_use_web_url)
                        val termsOfUseTitle = getString(R.string.text_uqpay_termsof_use)
                        val transaction = requireActivity().supportFragmentManager.beginTransaction()
                        val webPageFragment = WebPageFragment()
                        // Bundle(3) is presized for the three extras; the last extra asks the web
                        // page to hide its onboarding start button.
                        webPageFragment.arguments = Bundle(3).apply {
                            putString("url", termsOfUseUrl)
                            putString("title", termsOfUseTitle)
                            putBoolean("show_onboarding_start_button", false)
                        }
                        // Replacing the whole container and adding the transaction to the back
                        // stack lets back return to the onboarding.
                        transaction.replace(containerId, webPageFragment, null)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
                .addTo(disposables)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment manager attaches the returned root, so inflate must not attach it itself.
        val inflated = OnboardingContentBinding.inflate(inflater, container, false)
        binding = inflated

        inflated.onboardingPage = onboardingPage
        inflated.viewModel = viewModel

        // Each finished play schedules DelayedAnimationTask in mode 1, which emits this page's
        // position on retryCount five seconds later.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Handler() binds to the calling thread's looper, which is the main thread for
                // these animator callbacks.
                val handler = Handler()
                handler.postDelayed(DelayedAnimationTask(this@OnboardingPageFragment, 1), 5000)
            }
        })

        return inflated.root
    }

    /**
     * Replays the scene. On the last page it also schedules the one-time unlock.
     */
    fun resetAnimation() {
        binding.animationView.let {
            // Lottie plays a shown animation from the start and only marks a hidden one to play
            // once it is shown.
            it.playAnimation()
        }

        if (onboardingPage.isLastPage) {
            with (viewModel) {
                // The canProceed check keeps a replay from repeating the fade once the page is
                // unlocked. The zero delay still defers the task to a later message on the looper.
                if (!canProceed.get()) {
                    val handler = Handler()
                    handler.postDelayed(DelayedAnimationTask(this@OnboardingPageFragment, 0), 0)
                }
            }
        }
    }

    companion object {

        private const val DEFAULT_POSITION = 0

        private const val ARG_POSITION = "position"

        /**
         * Passing the position in the arguments lets it survive the fragment being recreated from
         * saved state.
         */
        fun newInstance(position: Int): OnboardingPageFragment =
            OnboardingPageFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt(ARG_POSITION, position)
                    }
                }
    }
}
