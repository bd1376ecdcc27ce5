/*
 * Lets the logged-in user withdraw part or all of a balance that arrives as the string intent
 * extra "withdraw_money". initView dims the withdraw button and shows the user's avatar and
 * nickname. initData parses the balance and observes the result of
 * ShareAndGetViewModel.withdrawMoney. initListener wires the back, fill-all and withdraw buttons
 * and a text watcher, which compares each typed amount against the balance to toggle the error
 * label and the button. Pressing withdraw sends the typed amount under the key "money", and the
 * observer reacts to the returned code.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.weldemex.kuozhi.R
import com.weldemex.kuozhi.clean.widget.ESIconView
import com.weldemex.kuozhi.v3.WeldemexApp
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog
import com.weldemex.kuozhi.v6.until.ClickUtils
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.section.base.BaseInitActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.math.BigDecimal

class BalanceWithdrawActivity : BaseInitActivity() {
    private lateinit var loadDialog: LoadDialog
    private val shareAndGetViewModel by lazy {
        ViewModelProvider(this).get(
            ShareAndGetViewModel::class.java
        )
    }
    /**
     * Available balance, parsed in initData and null before then. Every read goes through ?. or a
     * branch already proven non-null, so a null balance leaves the UI unchanged.
     */
    private var withdraw_money: BigDecimal? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadDialog = LoadDialog.create(this)
        // The withdraw button starts not clickable at 0.6 alpha and the over-balance error starts
        // hidden. afterTextChanged changes both once a parsable amount is typed.
        findViewById<Button>(R.id.balance_withdraw_btn).isClickable = false
        findViewById<TextView>(R.id.balance_withdraw_money_error).visibility = View.GONE
        findViewById<Button>(R.id.balance_withdraw_btn).alpha = 0.6f
        // Without a logged-in user, the avatar and nickname are left unset.
        if (WeldemexApp.app.loginUser == null) {
            return
        }
        Glide.with(this).load(WeldemexApp.app.loginUser.mediumAvatar).placeholder(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.new_default_avatar,
                null
            )
        ).into(findViewById<CircleImageView>(R.id.balance_withdraw_avatar))
        findViewById<TextView>(R.id.balance_withdraw_name).text = WeldemexApp.app.loginUser.nickname
    }

    override fun initData() {
        super.initData()
        // The extra is a decimal string such as "12.50". Keeping it as a BigDecimal makes the
        // comparisons exact, and it also fills the input hint.
        withdraw_money = BigDecimal(intent.getStringExtra("withdraw_money"))
        findViewById<EditText>(R.id.balance_withdraw_money).hint =
            "可提现到微信${withdraw_money}元"
        shareAndGetViewModel.withdrawMoneyObserve().observe(this) {
            // Code 200 closes the loading dialog, posts true on the "remaining_money" bus channel
            // and shows WithdrawDialog. The activity finishes when that dialog is dismissed. Code
            // 2000 shows the loading dialog with a progress message. Any other code closes the
            // loading dialog and toasts the returned msg.
            when (it.code) {
                200 -> {
                    loadDialog.dismiss()
                    LiveDataBus.get().with("remaining_money").postValue(true)
                    val withdrawDialog = WithdrawDialog(this)
                    withdrawDialog.setOnDismissListener { finish() }
                    withdrawDialog.show()
                }

                2000 -> {
                    loadDialog.setMessage("提现中")
                    loadDialog.show()
                }

                else -> {
                    loadDialog.dismiss()
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ESIconView>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.balance_withdraw_all).setOnClickListener {
            // Only a balance above zero is copied into the field. For example, 12.50 fills
            // "12.50", while a null or 0.00 balance leaves the field as it is.
            if (withdraw_money?.compareTo(BigDecimal("0.00"))?.let { it1 -> it1 > 0 } == true) {
                findViewById<EditText>(R.id.balance_withdraw_money).setText(withdraw_money.toString())
            }
        }
        ClickUtils.fastClickChecked(findViewById(R.id.balance_withdraw_btn)) {
            // An empty field only shows a toast. Otherwise the raw text is sent as "money" without
            // any check against the balance here.
            if (findViewById<EditText>(R.id.balance_withdraw_money).text.isNullOrEmpty()) {
                ToastUtils.showShort("请输入提现金额！")
                return@fastClickChecked
            }
            val hashMap = HashMap<String, String>()
            hashMap["money"] = findViewById<EditText>(R.id.balance_withdraw_money).text.toString()
            shareAndGetViewModel.withdrawMoney(hashMap)
        }
        findViewById<EditText>(R.id.balance_withdraw_money).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty text returns early, and so does text toBigDecimalOrNull cannot parse, such
                // as ".". In both cases the previous error and button state stay as they were.
                if (p0.isNullOrEmpty()) {
                    return
                }
                // compare is the balance measured against the entry. With a balance of 10.00, an
                // entry of 10.5 gives -1 and shows the error. An entry of 10 gives 0 because
                // BigDecimal.compareTo ignores scale, so withdrawing the exact balance stays
                // allowed.
                val compare = withdraw_money?.compareTo(p0.toString().toBigDecimalOrNull() ?: return) ?: return
                if (compare < 0) {
                    findViewById<TextView>(R.id.balance_withdraw_money_error).visibility =
                        View.VISIBLE
                    findViewById<Button>(R.id.balance_withdraw_btn).isClickable = false
                    findViewById<Button>(R.id.balance_withdraw_btn).alpha = 0.6f
                } else {
                    findViewById<TextView>(R.id.balance_withdraw_money_error).visibility = View.GONE
                    findViewById<Button>(R.id.balance_withdraw_btn).isClickable = true
                    findViewById<Button>(R.id.balance_withdraw_btn).alpha = 1.0f
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.balance_withdraw_layout
    }
}
