/*
 * The screen feeds lifecycle calls in. onCreate builds the content view and a hidden ad slot, then
 * loads energy and the first question. A tap on an option runs choose, which posts the answer and
 * stores the returned level and energy. A right answer opens the reward popup, and a wrong one
 * moves on after a pause. When the screen calls receiveReward, it either opens the withdraw-task
 * dialog or fetches the next question. question, live, answering and lastRight are the state these
 * steps share. Every request goes through one repository that onDestroy cancels.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.BaseRepository

/**
 * The idiom game: an idiom with one character missing and four characters to choose from. The
 * server checks the choice; a right one pays gold (its red packet may be doubled), a wrong one
 * costs a point of energy. Out of energy, the screen offers more.
 */
class AnswerIdiomPresenter(private val activity: Activity?, private val view: AnswerIdiomView) {
    /**
     * A question as the server sends it; idiom marks the missing character with an underscore.
     */
    class Question {
        var level: Int = 0
        var idiom: String? = null
        var options: List<String>? = null
    }

    /**
     * The server's verdict; its level and lives replace the local values.
     */
    class Result {
        var right: Boolean = false
        var answer: String? = null
        var gold: Int = 0
        var level: Int = 0
        var lives: Int = 0
    }

    class Hint {
        var answer: String? = null
    }

    class Receive {
        var gold: Int = 0
        var user_gold: Long = 0
    }

    /** A reward popup waits to be shown again once the dialog over it closes. */
    @JvmField
    var pendingRewardPopup = false

    /**
     * One repository carries all of this presenter's requests. send turns the vararg pairs into
     * the post form, and the cancelAll in onDestroy reaches every one of them.
     */
    private val requests = object : BaseRepository() {
        fun <T> send(path: String, type: Class<T>, cb: RequestCallback<T>, vararg form: Pair<String, String>) =
            post(path, type, mapOf(*form), cb)
    }
    private var contentView: View? = null
    private var adView: FrameLayout? = null
    private var question: Question? = null
    private var live: LiveBean? = null
    /**
     * Locks the options while an answer is out. A right answer keeps them locked until refresh
     * loads the next question.
     */
    private var answering = false
    /**
     * Whether the latest answer was right; receiveReward reads it.
     */
    private var lastRight = false

    /**
     * By default a failure shows its message as a toast, and a null message becomes an empty
     * string.
     */
    private fun <T> request(path: String, type: Class<T>, vararg form: Pair<String, String>, fail: (String) -> Unit = { ToastHelper.showToast(it) }, ok: (T?) -> Unit) {
        requests.send(path, type, object : BaseRepository.RequestCallback<T> {
            override fun onSuccess(data: T?, code: Int, msg: String?) = ok(data)
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = fail(msg ?: "")
        }, *form)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val act = activity ?: return
        val content = LayoutInflater.from(act).inflate(R.layout.view_answer_idiom, null)
        // These are RelativeLayout params, because inflating with a null parent leaves the view
        // without any; both views rely on a RelativeLayout host.
        content.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        content.findViewById<View>(R.id.tv_idiom_back).setOnClickListener { act.onBackPressed() }
        content.findViewById<View>(R.id.tv_idiom_help).setOnClickListener { view.showGuideDialog() }
        content.findViewById<View>(R.id.tv_idiom_tx).setOnClickListener { view.showTxTaskDialog() }
        content.findViewById<View>(R.id.tv_idiom_hint).setOnClickListener { requestHint() }
        contentView = content
        // Pinned to the bottom and hidden. loadLives shows it when energy is zero, and addLife
        // hides it again.
        adView = FrameLayout(act).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
            visibility = View.GONE
        }
        loadLives()
        refresh(false)
    }

    fun getContentView(): View? = contentView

    fun getAdView(): View? = adView

    /** A new idiom; [afterReward] after a red packet was dealt with. */
    fun refresh(afterReward: Boolean) {
        if (afterReward) loadLives()
        // Here a failure is written into the result line instead of being shown as a toast.
        request("Answer/question", Question::class.java, fail = { setText(R.id.tv_idiom_result, it) }) { q ->
            q ?: return@request
            question = q
            answering = false
            setText(R.id.tv_idiom_level, "第${q.level}关")
            // The underscore becomes a box, so for example 画_添足 shows as 画□添足.
            setText(R.id.tv_idiom_question, q.idiom?.replace("_", "□"))
            setText(R.id.tv_idiom_result, "")
            showOptions(q.options.orEmpty())
        }
    }

    /** Back from another screen: the energy may have changed there. */
    fun refreshAfterResult() = loadLives()

    fun continueGame() = refresh(false)

    fun reset() {
        question = null
        answering = false
        pendingRewardPopup = false
    }

    fun onPause() {}

    fun onResume() {
        if (contentView != null) loadLives()
    }

    fun onDestroy() = requests.cancelAll()

    fun hideAdView() {
        adView?.visibility = View.GONE
    }

    /** Energy: free while free takes are left, else the one a watched video pays. */
    fun addLife() {
        // Both checks must hold. free_power_num 2 with free_power_num_admin "0" still goes to
        // Answer/videoLives, and so does a null live, whose count reads as 0.
        val free = (live?.free_power_num ?: 0) > 0 && live?.free_power_num_admin == "1"
        request(if (free) "Answer/takeLives" else "Answer/videoLives", TakeLivesBean.Result::class.java) { r ->
            r ?: return@request
            live?.lives = r.lives
            showLives()
            ToastHelper.showToast("能量+1")
            hideAdView()
            refresh(false)
        }
    }

    /** Marks [answer] among the choices, after the hint's video. */
    fun showAnswer(answer: String) {
        // Matches by text against the TextViews that showOptions built; nothing happens before
        // onCreate.
        val options = contentView?.findViewById<LinearLayout>(R.id.ll_idiom_options) ?: return
        for (i in 0 until options.childCount) {
            val tv = options.getChildAt(i) as TextView
            if (tv.text == answer) tv.setBackgroundColor(Color.parseColor("#FF1CBB20"))
        }
    }

    /** Takes the last right answer's red packet; [more] after its video pays it again. */
    fun receiveReward(amount: String, more: Boolean) {
        // double is "1" for the video-doubled take and "0" otherwise. A failure still reloads
        // energy and moves on.
        request("Answer/receive", Receive::class.java, "double" to if (more) "1" else "0", fail = { refresh(true) }) { r ->
            if ((r?.gold ?: 0) > 0) ToastHelper.showToast("红包翻倍 +${r?.gold}金币")
            // The level here is the one choose stored from the result. After a right answer at
            // level 11, 11 % 10 == 1 opens the withdraw-task dialog instead of a new question. At
            // level 12 it refreshes and reloads lives.
            if (lastRight && (question?.level ?: 0) % 10 == 1) view.showTxTaskDialog() else refresh(true)
        }
    }

    private fun requestHint() {
        if (question == null) return
        request("Answer/hint", Hint::class.java) { h -> h?.answer?.let { view.onAnswerReceived(it) } }
    }

    private fun showOptions(options: List<String>) {
        val box = contentView?.findViewById<LinearLayout>(R.id.ll_idiom_options) ?: return
        // Clearing first keeps the previous question's options from piling up.
        box.removeAllViews()
        for (option in options) {
            val tv = TextView(box.context).apply {
                text = option
                textSize = 26f
                gravity = Gravity.CENTER
                setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                setOnClickListener { choose(option) }
            }
            // Width 0 with weight 1 splits the row evenly among the options, each 64dp tall with
            // 4dp on both sides.
            box.addView(tv, LinearLayout.LayoutParams(0, DensityUtils.dp2px(64), 1f).apply {
                marginStart = DensityUtils.dp2px(4)
                marginEnd = DensityUtils.dp2px(4)
            })
        }
    }

    private fun choose(option: String) {
        // Ignores taps while a submission is out or before any question has loaded.
        if (answering || question == null) return
        AdManager.onUserAction()
        val l = live
        // Unknown energy (live null) lets the answer through; zero or less opens the add-energy
        // dialog without sending a request.
        if (l != null && l.lives <= 0) {
            view.showAddLifeDialog(l)
            return
        }
        answering = true
        // On failure the options unlock, and if energy is already spent the add-energy dialog
        // opens.
        request("Answer/submit", Result::class.java, "answer" to option, fail = {
            answering = false
            ToastHelper.showToast(it)
            live?.let { l2 -> if (l2.lives <= 0) view.showAddLifeDialog(l2) }
        }) { r ->
            r ?: return@request
            lastRight = r.right
            question?.level = r.level
            live?.lives = r.lives
            showLives()
            if (r.right) {
                setText(R.id.tv_idiom_result, "回答正确：${r.answer}  +${r.gold}金币")
                view.showRewardPopup(r.gold, false)
            } else {
                AdManager.playErrorSound()
                setText(R.id.tv_idiom_result, "回答错误，正确答案是：${r.answer}")
                // Out of energy, the options unlock and more energy is offered. Otherwise the next
                // question loads after 1.5 seconds, while answering keeps taps out.
                if (r.lives <= 0) live?.let { answering = false; view.showAddLifeDialog(it) } else contentView?.postDelayed({ refresh(false) }, 1500L)
            }
        }
    }

    private fun loadLives() {
        // Failures are ignored here, and a reply without live leaves the old value in place.
        request("Answer/home", AnswerHomeBean.Result::class.java, fail = {}) { home ->
            live = home?.live ?: return@request
            showLives()
            // Only exactly zero triggers the ad; each time that holds, an express ad is loaded
            // into adView.
            if (live?.lives == 0) adView?.let { ad ->
                activity?.let { act -> ExpressAdLoader.create(act).apply { setParams(false, "答题能量不足", "") }.show(act, ad) }
                ad.visibility = View.VISIBLE
            }
        }
    }

    private fun showLives() {
        setText(R.id.tv_idiom_lives, "能量 ${live?.lives ?: 0}")
    }

    private fun setText(id: Int, text: CharSequence?) {
        // Does nothing until onCreate has made the content view.
        contentView?.findViewById<TextView>(id)?.text = text
    }
}
