/*
 * Runs the withdrawal screen: it shows the stored balance, minimum amount and fee, and gates a pay
 * button on whether the balance reaches the minimum. An input filter and a text watcher keep the
 * amount field to one dot and at most two decimals. A valid amount opens a full-screen popup
 * holding a six-digit password field, and its button sends the amount and password to the
 * withdrawal API. An RxBus subscription lets another screen close this one, and it is released in
 * onDestroy along with the popup.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityDepositBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.ShowSoftInputUtil;
import com.cn.elvanor.weight.ApplyPwdView;
import com.cn.elvanor.weight.ApplyTaskView;
import com.cn.elvanor.weight.NormalTextDialog;
import com.cn.elvanor.weight.PwdEditText;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

@EnableDragToClose
public class DepositActivity extends BaseActivity<ActivityDepositBinding> {

    private Context context;
    private Subscription subscription;
    /**
     * Recreated on every valid pay click and dismissed both by the response callback and by
     * onDestroy, so it may be null or already dismissed at those points.
     */
    private PopupWindow payPopupWindow;
    private PwdEditText payPsdInputView;
    /**
     * Inflated once by initPayPopup and reused as the content of each new PopupWindow, so
     * payPsdInputView keeps pointing at the same field across popups.
     */
    private View payView;

    // 限制小数点后最多两位
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // An empty source is a deletion, which is always let through unchanged.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            String dValue = dest.toString();
            // Splitting on the dot gives the decimal part at index 1; for "12." the trailing empty
            // part is dropped, so any digit typed after a bare dot is accepted.
            String[] splitArray = dValue.split("\\.");

            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff is how many inserted characters would push the decimals past two. For
                // example, with dest "12.34" and a typed "5", dotValue has length 2 and diff is 1,
                // so start..end-1 is empty and the key is rejected; with dest "12.3", diff is 0
                // and "4" is kept.
                int diff = (dotValue.length() + 1) - 2;
                // Edits that end at or before the dot change the integer part, so they are not
                // limited.
                if (dend <= dValue.indexOf(".")) {
                    return null;
                }
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // 第一个字符是"."
            if (s.length() == 1 && s.toString().equals(".")) {
                // A lone leading dot is cleared; the setText call runs this watcher again, and
                // that second call returns at the empty check.
                binding.contentMoney.setText("");
                return;
            }
            // 多个"."
            if (counter(s.toString(), '.') > 1) {
                // On a second dot the text is cut back to just past the first one, so "1.2."
                // becomes "1.". The caret is then moved to the end because setText would otherwise
                // leave it at the start.
                int endIndex = s.toString().indexOf('.');
                binding.contentMoney.setText(s.subSequence(0, endIndex + 1));
            }
            // 移动光标到最后
            binding.contentMoney.setSelection(binding.contentMoney.getText().toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // initBinding must run before initView, which reads binding throughout.
        initBinding(R.layout.activity_deposit);
        context = this;
        initView();
    }

    private void initView() {
        initPayPopup();

        // Any EventType of type 23 posted on the bus closes this screen; the subscription is kept
        // so onDestroy can unsubscribe it.
        subscription = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType t) {
                        if (t != null && t.getType() == 23) {
                            finish();
                        }
                    }
                });
        binding.desMoney.setText("余额 ￥" + SharedPreferenceUtil.INSTANCE.read("money", ""));
        binding.contentMoney.setHint("请输入提现金额，最低￥" + SharedPreferenceUtil.INSTANCE.read("min_money", ""));
        binding.fee.setText(SharedPreferenceUtil.INSTANCE.read("fee", ""));
        // Both amounts are parsed once here and captured by the click listener, so later changes
        // to the stored values are not seen until the screen is reopened.
        Double money = Double.parseDouble(SharedPreferenceUtil.INSTANCE.read("money", ""));
        Double minMoney = Double.parseDouble(SharedPreferenceUtil.INSTANCE.read("min_money", ""));
        // When the balance is below the minimum, the button is disabled and restyled, so its click
        // checks are never reached.
        if (money < minMoney) {
            binding.moneyPay.setText("余额不足");
            binding.moneyPay.setBackgroundResource(R.drawable.shape_give_re);
            binding.moneyPay.setTextColor(getResources().getColor(R.color.white));
            binding.moneyPay.setEnabled(false);
        } else {
            binding.moneyPay.setText("确认提现");
            binding.moneyPay.setBackgroundResource(R.drawable.shape_yell_new);
            binding.moneyPay.setTextColor(getResources().getColor(R.color.color_home_chose));
            binding.moneyPay.setEnabled(true);
        }
        // The filter limits decimals as text is typed, and the watcher then fixes leading or
        // repeated dots that the filter lets through.
        binding.contentMoney.setFilters(new InputFilter[]{inputFilter});
        binding.contentMoney.addTextChangedListener(textWatcher);
        binding.moneyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, above balance, below minimum; only an amount with
                // minMoney <= amount <= money opens the popup.
                if (TextUtils.isEmpty(binding.contentMoney.getText().toString().trim())) {
                    showTip("请输入提现金额");
                } else if (Double.parseDouble(binding.contentMoney.getText().toString().trim()) > money) {
                    showTip("余额不足");
                } else if (Double.parseDouble(binding.contentMoney.getText().toString().trim()) < minMoney) {
                    showTip("最低提现" + String.valueOf(minMoney) + "元");
                } else {
                    // A popup still on screen is dismissed before a new one is built around the
                    // same payView.
                    if (payPopupWindow != null && payPopupWindow.isShowing()) {
                        payPopupWindow.dismiss();
                        payPopupWindow = null;
                    }
                    payPopupWindow = new PopupWindow(payView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, true);
                    payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
                    // This color drawable replaces the BitmapDrawable set just above.
                    payPopupWindow.setBackgroundDrawable(dw);
                    payPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    // The keyboard is requested for the password field before the popup is shown
                    // centred over the pay button.
                    ShowSoftInputUtil.showSoftInputFromDialog(payPsdInputView);
                    payPopupWindow.showAtLocation(binding.moneyPay, Gravity.CENTER, 0, 0);
                    payPopupWindow.setFocusable(true);
                    payPopupWindow.update();
                }
            }
        });
        binding.bingWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDi("helpdesk@customersupport.example");
            }
        });
    }

    private String contect = "为了您的账户安全，您无法自主解绑微信，建议发起人工审核请将以下信息发送邮件";
    private String contect2 = "客服将于三个工作日内为您审核处理，请耐心等候";

    /**
     * Joins the two fixed texts around the given string and shows them with a list of four items
     * in a NormalTextDialog.
     */
    private void initDi(String contect3) {
        NormalTextDialog dialog = new NormalTextDialog(this);
        dialog.show();
        String contect4 = contect + contect3 + contect2;
        SpannableString spanText = new SpannableString(contect4);
        // The colored range uses fixed indices 37 to 69 into the joined text, so it shifts if
        // contect or the argument changes length.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#468EF9")), 37, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setData(true, spanText, "1.兼职啦绑定手机号\n" +
                "2.真实姓名\n" +
                "3.现用微信号\n" +
                "4.手持身份证照片");
    }

    /**
     * Counts every occurrence of keyCh by a plain scan; for example "1.2." with '.' gives 2.
     */
    public int counter(String text, char keyCh) {
        int counter = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == keyCh) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Must run before any pay click, since the click handler uses payView and initData reads
     * payPsdInputView.
     */
    public void initPayPopup() {
        payView = View.inflate(this, R.layout.pay_dialog_layout, null);
        payPsdInputView = payView.findViewById(R.id.pwd_pay);
        Button task_no = payView.findViewById(R.id.task_no);
        task_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        // The password must be non-empty and exactly six characters after trimming before the
        // progress dialog and request start.
        if (TextUtils.isEmpty(payPsdInputView.getText().toString().trim())) {
            showTip("请输入密码");
            return;
        }
        if (payPsdInputView.getText().toString().trim().length() != 6) {
            showTip("请输入六位密码");
            return;
        }
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "请稍等...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The amount is read from the field again at submit time, not from when the popup opened,
        // and is sent with the token, session id, password and the fixed value "2".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().wll(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                binding.contentMoney.getText().toString().trim(),
                payPsdInputView.getText().toString().trim(), "2"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                // Status 1 closes the popup and shows the review notice; status 203 clears the
                // password and shows ApplyPwdView; any other status keeps the popup open and shows
                // the server message.
                if (response.getStatus() == 1) {
                    payPopupWindow.dismiss();
                    SYSDiaLogUtils.dismissProgress();
                    initDia();
                } else if (response.getStatus() == 203) {
                    payPsdInputView.setText("");
                    payPopupWindow.dismiss();
                    SYSDiaLogUtils.dismissProgress();
                    initPwd();
                } else {
                    // The progress dialog is dismissed on every branch, so it never stays up after
                    // a response.
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void initDia() {
        ApplyTaskView applyTaskView = new ApplyTaskView(context, "", "");
        applyTaskView.setShow(2).setStr("管理员审核通过后，将会立即到账，请您注意查收").showDialog();
    }

    private void initPwd() {
        ApplyPwdView applyTaskView = new ApplyPwdView(context);
        applyTaskView.showDialog();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("提现");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling finish on a destroyed activity.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // A popup still showing would otherwise leak its window after the activity is gone.
        if (payPopupWindow != null) {
            payPopupWindow.dismiss();
        }
    }
}
