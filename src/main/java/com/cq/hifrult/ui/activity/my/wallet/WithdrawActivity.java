/*
 * Lets the user withdraw wallet balance to a bank card, Alipay or WeChat account. initView reads
 * the user and a withdraw type from the intent, shows the balance and calls withdrawStyle, which
 * calls getBank to load the first saved account of that type. The shared fields bankId and isNull
 * are set by getBank's callback and by BankBean events received on RxBus in initData. Tapping the
 * account row opens a bind or list screen for a result, and a RESULT_OK reply reloads the account.
 * applyWithdraw submits only when an account id is set and the amount is positive.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.BankAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.account.BankBean;
import com.cq.hifrult.bean.account.BankListResponse;
import com.cq.hifrult.bean.type.WithdrawType;
import com.cq.hifrult.bean.user.User;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WithdrawActivity extends BaseActivity
{

	@BindView(R.id.iv_account_icon)
	ImageView ivAccountIcon;
	@BindView(R.id.tv_account_type)
	TextView tvAccountType;
	@BindView(R.id.tv_account_no)
	TextView tvAccountNo;
	@BindView(R.id.et_excharge_money)
	EditText etExchargeMoney;
	@BindView(R.id.tv_my_balance)
	TextView tvMyBalance;
	@BindView(R.id.tv_all_withdraw)
	TextView tvAllWithdraw;
	@BindView(R.id.btn_withdraw)
	TextView btnWithdraw;
	@BindView(R.id.select_account)
	RelativeLayout selectAccount;


	private User user;
	// 提现目标类型 (0 银行 1 支付宝 2 微信 )
	private int withdrawType;
	/**
	 * Page number and page size passed to BankAPI.bank; only the first record of that page is
	 * used.
	 */
	private int current = 1;
	private int size = 100;
	/**
	 * Request code shared by every bind and list screen launched from the account row, checked
	 * again in onActivityResult.
	 */
	private final int RESULT_CODE = 100;


	@Override
	public void initView()
	{
		// The user must be present, because the balance is read from it two lines below.
		user = getIntent().getParcelableExtra("");
		withdrawType = getIntent().getIntExtra("type", 0);


		setCenterTitle(WithdrawType.getTitle(withdrawType));
		// The same getMoneys formatting fills the amount field when "withdraw all" is tapped.
		tvMyBalance.setText(String.format("我的余额 %s", MyUtils.getMoneys(this, user.getAccount())));
		withdrawStyle();


		etExchargeMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

				// The button is only dimmed, not disabled, so applyWithdraw still checks the
				// amount itself.
				if (TextUtils.isEmpty( s ))
				{
					//禁用颜色
					btnWithdraw.setAlpha(0.37f);
				} else
				{
					// 首位为 . 时变成 0.
					if (s.toString().startsWith( "." ))
					{
						// setText fires afterTextChanged again, but "0." no longer starts with
						// ".", so it does not loop; typing "." gives "0." with the cursor at index
						// 2, after the dot.
						etExchargeMoney.setText( "0." );
						etExchargeMoney.setSelection( 2 );
					}
					//恢复颜色
					btnWithdraw.setAlpha(1);

				}

			}
		});


	}


	@Override
	protected int getLayout()
	{
		return R.layout.activity_withdraw;
	}

	@Override
	public void initData()
	{

		// Receives a BankBean posted on RxBus and swaps the shown account, on the main thread
		// because it touches views; updating bankId makes the next withdrawal use this account.
		Disposable disposable = RxBus.getDefault().toFlowable( BankBean.class )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( bankBean -> {
					String accountNum = bankBean.getAccountNumber();
					bankId = bankBean.getId();

					// 银行
					if (bankBean.getType() == 0)
					{
						ivAccountIcon.setImageResource( R.mipmap.ic_big_bank );
						tvAccountType.setText( "银行卡账户" );
						// Masks long numbers: "6222020012345678" shows as "6222 **** **** 5678".
						// Eight or more characters keep the first four and last four from
						// overlapping, and shorter numbers are shown whole.
						tvAccountNo.setText(
								(accountNum.length() >= 8) ?//防止号码没输入完成的时候，截取报错
										accountNum.substring( 0, 4 ) + " **** **** " + accountNum.substring( accountNum.length() - 4, accountNum.length() ) :
										accountNum );
					}
					// 支付宝
					else if (bankBean.getType() == 1)
					{
						ivAccountIcon.setImageResource( R.mipmap.ic_big_alipay );
						tvAccountType.setText( "支付宝账户" );
						tvAccountNo.setText( accountNum );
					}
					// 微信
					else if (bankBean.getType() == 2)
					{
						ivAccountIcon.setImageResource( R.mipmap.ic_big_wechat );
						tvAccountType.setText( "微信账户" );
						tvAccountNo.setText( accountNum );

					}
				} );

		// Held in the base class's compositeDisposable rather than dropped.
		compositeDisposable.add( disposable );
	}

	// 选择提现方式
	private void withdrawStyle()
	{
		if (withdrawType == 0)
		{
			// Shows a placeholder icon and label at once; getBank's reply may replace the label.
			ivAccountIcon.setImageResource( R.mipmap.ic_big_bank );
			tvAccountType.setText( "银行卡账户" );
			getBank( 0 );
		} else if (withdrawType == 1)
		{
			ivAccountIcon.setImageResource( R.mipmap.ic_big_alipay );
			tvAccountType.setText( "支付宝账户" );
			getBank( 1 );
		} else if (withdrawType == 2)
		{
			ivAccountIcon.setImageResource( R.mipmap.ic_big_wechat );
			tvAccountType.setText( "微信账户" );
			getBank( 2 );
		}
	}

	/**
	 * True when the current type has no saved account; the account-row listener reads it to choose
	 * a bind screen or a list screen.
	 */
	boolean isNull = false;
	/**
	 * Zero means no account is chosen, and applyWithdraw refuses to submit.
	 */
	int bankId;

	@OnClick({R.id.tv_all_withdraw, R.id.btn_withdraw})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.tv_all_withdraw:
				// Setting the text fires afterTextChanged, which restores the button's full alpha.
				etExchargeMoney.setText( MyUtils.getMoneys( this, user.getAccount() ) );
				break;
			case R.id.btn_withdraw:
				applyWithdraw();
				break;
		}
	}


	/**
	 * 获取支付方式
	 *
	 * @param type 提现方式
	 */
	private void getBank(int type)
	{

		// Hidden again in the callback's onFinish.
		showProgress();
		BankAPI.bank( type, current, size, new BaseUICallBack<BankListResponse>( BankListResponse.class )
		{
			@Override
			public void success(BankListResponse response)
			{


				// Uses the first record of the first page as the default account; a null or empty
				// result falls to the bind prompt.
				if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() != 0)
				{
					BankBean bankBean = response.getData().getRecords().get( 0 );
					// The label is the bank name for every type, but the WeChat branch then
					// overwrites it with a fixed label.
					tvAccountType.setText( bankBean.getBankName() );
					bankId = bankBean.getId();
					String accountNum = bankBean.getAccountNumber();


					if (type == 0)
					{
						tvAccountNo.setText(
								(accountNum.length() >= 8) ?//防止号码没输入完成的时候，截取报错
										accountNum.substring( 0, 4 ) + " **** **** " + accountNum.substring( accountNum.length() - 4, accountNum.length() ) :
										accountNum );
					} else if (type == 1)
					{
						tvAccountNo.setText( accountNum );
					} else if (type == 2)
					{
						tvAccountType.setText( "微信账户" );
						tvAccountNo.setText( accountNum );

					}

					// Reset so that, once an account exists, the row opens the list screen instead
					// of a bind screen.
					isNull = false;

				} else
				{// 如果提现账户为 null 绑定

					if (type == 0)
					{
						tvAccountType.setText( "银行卡账户" );

					} else if (type == 1)
					{
						tvAccountType.setText( "支付宝账户" );

					} else if (type == 2)
					{
						tvAccountType.setText( "微信账户" );
					}

					// The row shows a bind prompt; bankId is left as it was.
					tvAccountNo.setText( "点击绑定" );

					isNull = true;
				}


				// The listener is replaced on each successful fetch and captures that fetch's
				// type.
				selectAccount.setOnClickListener( v -> {


					if (isNull)
					{

						if (type == 0)
						{
							startActivityForResult( new Intent( WithdrawActivity.this, BindBankActivity.class ), RESULT_CODE );
						} else if (type == 1)
						{
							startActivityForResult( new Intent( WithdrawActivity.this, BindAlipayActivity.class ), RESULT_CODE );
						} else if (type == 2)
						{
							startActivityForResult( new Intent( WithdrawActivity.this, BindWxActivity.class ), RESULT_CODE );
						}


					} else
					{
						if (type == 0)
						{
							startActivityForResult( new Intent( WithdrawActivity.this, BankListActivity.class ), RESULT_CODE );
						} else
						{
							// Alipay and WeChat share one list screen and receive the type as an
							// extra.
							startActivityForResult( new Intent( WithdrawActivity.this, AmountListActivity.class ).putExtra( "", type ), RESULT_CODE );
						}

					}
				} );
			}


			@Override
			public void onFinish()
			{
				super.onFinish();
				hideProgress();
			}
		} );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult( requestCode, resultCode, data );
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE)
		{
			// Reloads after a bind or list screen returns OK, so a newly bound or chosen account
			// appears.
			getBank( withdrawType );
		}
	}


	/**
	 * 提现申请
	 */
	private void applyWithdraw()
	{
		if (bankId == 0)
		{
			mToast( "请选择提现账户" );
			return;
		}


		String money = etExchargeMoney.getText().toString();

		// The empty check comes first so an empty string is never parsed; "0" and "0." parse to 0
		// and are rejected. The text is sent as typed, not as the parsed number.
		if (TextUtils.isEmpty( money ) || Double.valueOf( money ) <= 0)
		{
			mToast( "请输入提现金额" );
			return;
		}

		showProgress();
		UserAPI.applyWithdraw( bankId, money, new BaseUICallBack<BaseResponse>( BaseResponse.class )
		{
			@Override
			public void success(BaseResponse data)
			{
				mToast( "提现申请提交成功" );
				// Closes the screen only after the server accepts the request.
				finish();

			}


			@Override
			public void onFinish()
			{
				super.onFinish();
				hideProgress();
			}
		} );
	}
}
