/*
 * Shows the payment account chosen by the "payType" argument, the stored avatar and the red
 * envelope balance loaded from "Red/info". The first layout shows the balance. Tapping confirm,
 * wired only after the load succeeds, swaps to the second layout and runs the balance on the
 * result text view. Both close controls and a load error finish the activity with RESULT_OK.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBinding
import unnamed.ImageLoader
import unnamed.KvStore

/**
 * The rain's sign-in page: the bound account ([payType] argument: 1 WeChat, 2 Alipay) with the red
 * envelope balance; "confirm" shows the balance as signed in, the close control leaves (result OK).
 */
class RedEnvelopRainSignFragment : Fragment() {
    private var binding: FragmentRedEnvelopRainSignBinding? = null
    private val requests = object : BaseRepository() {
        fun load(cb: RequestCallback<RedInfoBean>) = post("Red/info", RedInfoBean::class.java, null, cb)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: FragmentRedEnvelopRainSignBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_red_envelop_rain_sign, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        // A missing argument and any value other than 1 both show the Alipay label.
        val payType = arguments?.getInt("payType", 2) ?: 2
        b.signTextView.text = if (payType == 1) "微信" else "支付宝"
        ImageLoader.loadWithGrayPlaceholder(context, KvStore.getString("bind_avatar", ""), b.avatarIv)
        // The result layout starts hidden; only the confirm listener set after a successful load
        // shows it.
        b.signSecondLayout.visibility = View.GONE
        b.closeIv.setOnClickListener { close() }
        b.ensureTextView.setOnClickListener { close() }
        requests.load(object : BaseRepository.RequestCallback<RedInfoBean> {
            override fun onSuccess(data: RedInfoBean?, code: Int, msg: String?) {
                // A null bean or null balance leaves the labels as they are and never wires
                // confirm, so the first layout stays.
                val money = data?.red ?: return
                b.moneyTv.text = money
                b.resultMoneyTv.text = money
                b.ensureTv.setOnClickListener {
                    b.signFirstLayout.visibility = View.GONE
                    b.signSecondLayout.visibility = View.VISIBLE
                    ImageLoader.loadWithGrayPlaceholder(context, KvStore.getString("bind_avatar", ""), b.resultAvatarIv)
                    // A balance that does not parse as a number, such as "1,000", is passed as 0f.
                    b.resultTestMoneyTv.setText(0f, money.toFloatOrNull() ?: 0f, 1000, 0.01f)
                }
            }

            // A failed load still finishes with RESULT_OK, like the close controls.
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = close()
        })
    }

    private fun close() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroyView() {
        requests.cancelAll()
        binding = null
        super.onDestroyView()
    }
}
