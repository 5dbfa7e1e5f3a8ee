/*
 * Lists the phone's contacts and marks those whose numbers appear in the "userPhone" intent list.
 * getData reads the contacts on a background thread, fills mList and sends message 1. The handler,
 * on the main thread, then flags the matches and builds the adapter. The adapter is given the same
 * handler: a message 2 carrying a phone number asks the server about that number. If it belongs to
 * a registered user, AddHXFriends sends a friend request. Otherwise the SMS app opens with text
 * supplied by the server.
 */
package com.cn.elvanor.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.MobileAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.FriendsRespone;
import com.cn.elvanor.api.bean.response.MobileRespone;
import com.cn.elvanor.api.bean.response.PhoneRespone;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MobileFriendsActivity extends Activity {
	/**
	 * Filled by the background thread in getData and read by the handler only after message 1
	 * arrives.
	 */
	List<MobileRespone> mList = new ArrayList<MobileRespone>();
	MobileAdapter adapter;
	ListView mobile_list;
	ImageButton back;
	TextView title;
	List<HashMap<String, String>> list;

	/**
	 * Replaced by the intent extra in onCreate. It can become null if the extra is missing, which
	 * the handler checks for.
	 */
	private ArrayList<String> userPhone = new ArrayList<>();

	/**
	 * Created during construction on the main thread, so messages are handled on the main looper.
	 * Message 1 is therefore processed only after onCreate returns, by which time userPhone has
	 * been assigned.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Each userPhone entry is trimmed and compared with the contact's phone trimmed
				// and stripped of every space. For example, "123 456" in the contacts matches
				// "123456". A match sets is_type to 1. Contacts without a phone are skipped.
				if (userPhone != null && userPhone.size() > 0) {
					for (int i = 0; i < userPhone.size(); i++) {
						for (int j = 0; j < mList.size(); j++) {
							if (mList.get(j).getPhone() != null && userPhone.get(i).trim().equals(
									mList.get(j).getPhone().trim()
											.replaceAll(" ", ""))) {
								mList.get(j).setIs_type(1);
							}
						}
					}
				}
				adapter = new MobileAdapter(getApplicationContext(), mList,
						handler);
				mobile_list.setAdapter(adapter);
			} else if (msg.what == 2) {
				// For message 2, msg.obj must hold the phone number as a String.
				final String phone = (String) msg.obj;

				ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
								.bindMobile(
										HeaderUtil.getHeaders(),
										SharedPreferenceUtil.INSTANCE.read("token", ""),
										SharedPreferenceUtil.INSTANCE.read("session_id", ""),
										phone
								), new Function1<BaseResponse, Unit>() {
							@Override
							public Unit invoke(BaseResponse baseResponse) {
								PhoneRespone respone = (PhoneRespone) baseResponse;


								if (respone.getStatus() == 1) {
									if (respone.getData().getIs_mobile() == 1) {// 添加环信好友
										String name = respone.getData().getUsername();
										AddHXFriends(name);
									} else {//发送短信
										String txt = respone.getData().getSms_txt();
										// The smsto URI plus the sms_body extra opens the SMS app
										// with the server's text already filled in for that
										// number.
										Uri uri = Uri.parse("smsto:" + phone);
										Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
										intent.putExtra("sms_body", txt);
										startActivity(intent);
									}
								}
								return null;
							}
						}
				);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_friends);
		// Starts reading contacts before the views are found. This works because the results are
		// applied only through the handler, after onCreate finishes.
		getData();
		mobile_list = (ListView) findViewById(R.id.mobile_list);
		back = (ImageButton) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		title.setText("添加手机联系人");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});


		userPhone = getIntent().getStringArrayListExtra("userPhone");

	}

	/**
	 * Asks the server to add the given user name as a contact. Status 1 shows an "invitation sent"
	 * toast, and any other status shows an "already requested" toast.
	 */
	public void AddHXFriends(final String name) {

		ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
						.addContacts(
								HeaderUtil.getHeaders(),
								SharedPreferenceUtil.INSTANCE.read("token", ""),
								SharedPreferenceUtil.INSTANCE.read("session_id", ""),
								name
						), new Function1<BaseResponse, Unit>() {
					@Override
					public Unit invoke(BaseResponse baseResponse) {

						FriendsRespone respone = (FriendsRespone) baseResponse;
						if (respone.getStatus() == 1) {

							Toast.makeText(getApplicationContext(), "已发送邀请", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getApplicationContext(), "已申请过好友", Toast.LENGTH_SHORT).show();
						}
						return null;
					}
				}
		);
	}

	/**
	 * Converts each contact map into a MobileRespone, copying only the "phone" and "name" keys. A
	 * map with neither key still adds an entry with null fields.
	 */
	public void getData() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				list = getAllContactInfo(getApplicationContext());
				for (int i = 0; i < list.size(); i++) {
					Iterator it = list.get(i).keySet().iterator();
					MobileRespone m = new MobileRespone();
					while (it.hasNext()) {
						//----得到手机通讯录联系人信息----
						String key = (String) it.next();
						if (key.equals("phone"))
							m.setPhone(list.get(i).get(key));
						else if (key.equals("name")) {
							m.setName(list.get(i).get(key));
						}
					}
					mList.add(m);
				}
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * For each non-empty id in raw_contacts, reads the data1 and mimetype rows and keeps the phone
	 * and name values. If a contact has several phone rows, only the last one read is kept. A
	 * contact with no matching rows still adds an empty map.
	 */
	public static List<HashMap<String, String>> getAllContactInfo(Context context) {
		ArrayList<HashMap<String, String>> list = new ArrayList<>();
		ContentResolver cr = context.getContentResolver();
		Uri urirawContact = Uri.parse("content://com.android.contacts/raw_contacts");
		Uri uridata = Uri.parse("content://com.android.contacts/data");

		Cursor rawcursor = cr.query(urirawContact, new String[]{"contact_id"}, null, null, null);

		while (rawcursor.moveToNext()) {
			String contactId = rawcursor.getString(0);
			if (!TextUtils.isEmpty(contactId)) {
				Cursor c2 = cr.query(uridata, new String[]{"data1", "mimetype"}, "raw_contact_id=?", new String[]{contactId}, null);
				HashMap<String, String> map = new HashMap<>();
				while (c2.moveToNext()) {
					String data = c2.getString(0);
					String type = c2.getString(1);

					if (type.equals("vnd.android.cursor.item/phone_v2")) {
						map.put("phone", data);
					} else if (type.equals("vnd.android.cursor.item/name")) {
						map.put("name", data);
					}
				}
				list.add(map);
				c2.close();
			}
		}
		rawcursor.close();
		return list;
	}

	/**
	 * Tells the analytics agent that the screen is visible. onPause makes the matching call.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}


}
