/*
 * A profile-editing form that prefills gender, job, birthday and region from AccountActivity.user,
 * loads job and region choices from the web API in background tasks, and posts the edited values
 * back. init inflates the layout by resource name, wires click handlers, builds the spinners and
 * pickers, and starts GetZone and GetJobs. Their results replace the job adapter and the static
 * province/city lists that the region picker reads. Selections write into the gender, job,
 * birthday, province and city fields, which onClick checks and converts before SaveUserInfo sends
 * them. isSending blocks repeat submissions until a response arrives.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.ui.picker.OptionsPickerView;
import cn.draritro.sdk.ui.picker.TimePickerView;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ToastUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUpdateView extends BaseAccountView implements View.OnClickListener {

	private Spinner genderSpinner;
	private Spinner jobSpinner;
	private LinearLayout areaView;
	private LinearLayout birthdayView;
	private Button updateView;// 上传
	private TextView tvBirthday; // 生日
	private TextView tvZone; // 地区

	private boolean isArealoaded;// 地区选择数据加载完毕
	private boolean isSending; // 是否正在发送请求，防多次点击
	/**
	 * Province entries, with the city list for item1.get(i) kept at item2.get(i). Both are static,
	 * so all instances share them. GetZone replaces them together and the handler passes them to
	 * the picker.
	 */
	static ArrayList<Zone> item1 = new ArrayList<Zone>();
	static ArrayList<ArrayList<Zone>> item2 = new ArrayList<ArrayList<Zone>>();

	int color = 0;

	private String[] genderItems = null;
	private String[] jobItems = null;
	private TextView tvGender;

	private android.app.DatePickerDialog datePickerDialog;

	String gender = null;
	String job = null;
	String birthday = null;
	private String province = null;
	private String city = null;
	ArrayAdapter<String> adapterJob;

	public OptionsPickerView pvOptions;
	public TimePickerView pvTime;

	public UserInfoUpdateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public UserInfoUpdateView(Context context) {
		super(context);
		init(context);
	}

	public UserInfoUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);

	}

	private void init(Context context) {
		// Copies the stored profile first, because the prefill checks below read these fields.
		initUserInfo();
		LayoutInflater.from(getContext()).inflate(
				getResources().getIdentifier(
						"kkk_userinfo_update",
						"layout",
						getContext().getPackageName()), this);


		updateView = (Button) findViewById(getResources().getIdentifier("kkk_update", "id", getContext().getPackageName()));
		areaView = (LinearLayout) findViewById(getResources().getIdentifier("kkk_area", "id", getContext().getPackageName()));
		birthdayView = (LinearLayout) findViewById(getResources().getIdentifier("kkk_birthday", "id", getContext().getPackageName()));
		tvBirthday = (TextView) findViewById(getResources().getIdentifier("kkk_tv_birthday", "id", getContext().getPackageName()));
		tvZone = (TextView) findViewById(getResources().getIdentifier("kkk_tv_zone", "id", getContext().getPackageName()));
		genderSpinner = (Spinner) findViewById(getResources().getIdentifier("kkk_gender", "id", getContext().getPackageName()));
		jobSpinner = (Spinner) findViewById(getResources().getIdentifier("kkk_job", "id", getContext().getPackageName()));

		updateView.setOnClickListener(this);
		areaView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);

		if (birthday != null) {
			tvBirthday.setText(birthday);
		}

		// "0" counts as unset. Province "X" with city "0" shows only "X". Province "0" leaves the
		// layout's default text.
		if (province != null && !(province.equals("0"))) {
			tvZone.setText(province);

			if (city != null && !(city.equals("0"))) {
				tvZone.setText(province + city);
			}

		}

		// A one-item adapter holding the saved job shows it right away, until GetJobs swaps in the
		// full list.
		if (job != null) {
			jobItems = new String[1];
			jobItems[0] = job;

			initJobData(jobItems);
		}


		initGenderData();

		// Both requests run off the UI thread; their onPostExecute runs back on the UI thread.
		new GetZone().execute();
		new GetJobs().execute();

		pvOptions = new OptionsPickerView(getContext());


		pvOptions.setTitle("选择城市");

		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// 返回的分别是三个级别的选中位置

				province = "";
				city = "";
				// The picker positions index item1 and item2 in parallel. For a province with no
				// cities, city stays "", so the zone text is the province alone.
				province = item1.get(options1).getPickerViewText();
				if (!item2.get(options1).isEmpty()) {
					if (item2.get(options1).get(option2) != null) {
						city = item2.get(options1).get(option2).getPickerViewText();
					}
				}

				tvZone.setText(province + city);
			}
		});

		pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {

				// A future date only shows a toast, and the previous birthday is kept.
				if (checkData(date)) {
					birthday = getTime(date);
					tvBirthday.setText(birthday);
				} else {
					ToastUtil2.showToast(getContext(), "生日不能是未来哦");
				}

			}
		});
	}

	/**
	 * Returns true only when the date is strictly before the current instant; the result is logged
	 * either way.
	 */
	private boolean checkData(Date date) {

		boolean isOK = false;

		if (date.before(new Date())) {
			Logger2.log("早于今天");
			isOK = true;
		} else {
			Logger2.log("晚于今天");
		}

		return isOK;
	}

	/**
	 * Stored code "0" puts 女 first and "1" puts 男 first, so the spinner's default item is the
	 * saved gender. An empty or other value adds the "请选择" placeholder at the front instead.
	 */
	private void initGenderData() {

		if (!TextUtils.isEmpty(gender)) {


			genderItems = new String[2];

			if (gender.equals("0")) {
				genderItems[0] = "女";
				genderItems[1] = "男";
			} else if (gender.equals("1")) {
				genderItems[0] = "男";
				genderItems[1] = "女";
			} else {
				genderItems = new String[]{"请选择", "男", "女"};
			}
		} else {
			genderItems = new String[]{"请选择", "男", "女"};
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), getResources().getIdentifier("kkk_gender_item", "layout", getContext().getPackageName()), genderItems);
		adapter.setDropDownViewResource(getResources().getIdentifier("kkk_spinner_dropdown_item", "layout", getContext().getPackageName()));

		genderSpinner.setAdapter(adapter);
		genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// After this, gender holds display text ("男", "女" or the placeholder); onClick
				// maps it back to a code.
				gender = genderItems[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Each call binds the listener to the array it was given, so job always takes its text from
	 * the list the spinner is showing.
	 */
	private void initJobData(final String[] jobItems) {

		adapterJob = new ArrayAdapter<String>(getContext(), getResources().getIdentifier("kkk_gender_item", "layout", getContext().getPackageName()), jobItems);
		adapterJob.setDropDownViewResource(getResources().getIdentifier("kkk_spinner_dropdown_item", "layout", getContext().getPackageName()));
		jobSpinner.setAdapter(adapterJob);
		jobSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				job = jobItems[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Only non-null values are copied; a field with no stored value stays null.
	 */
	private void initUserInfo() {
		if (AccountActivity.user != null) {

			if (AccountActivity.user.gender != null) {
				gender = AccountActivity.user.gender;
			}

			if (AccountActivity.user.job != null) {
				job = AccountActivity.user.job;
			}

			if (AccountActivity.user.birthday != null) {
				birthday = AccountActivity.user.birthday;
			}

			if (AccountActivity.user.province != null) {
				province = AccountActivity.user.province;
			}

			if (AccountActivity.user.city != null) {
				city = AccountActivity.user.city;
			}
		}
	}


	/**
	 * Formats with the yyyy-MM-dd pattern, with zero-padded month and day, in the default time
	 * zone.
	 */
	public String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}



	/**
	 * Shows a blocking loading dialog, sends all five fields, and on success pops this view once
	 * the hint dialog is dismissed.
	 */
	class SaveUserInfo extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadDialog = DialogHelper.showLoadingDialog(getContext(), "", false);
			loadDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			WebApiClient client = WebApiClient.newHttpClient(getContext());
			String response = client.updateInfo(province, city, birthday, gender, job);
			return response;
		}

		@Override
		protected void onPostExecute(String response) {
			if (loadDialog != null) {
				loadDialog.dismiss();
			}
			// Cleared before the result is handled, so the user can submit again after a failure.
			isSending = false;

			if (response == null) {
				showSaveUserinfoErr();
			} else {
				try {
					JSONObject jsObject = new JSONObject(response);
					// A nonzero code shows the server's msg and also the generic error hint.
					if (jsObject.getInt("code") != 0) {
						ToastUtil2.showToast(getContext(), jsObject.getString("msg"));
						showSaveUserinfoErr();
					} else {
						showSaveUserinfoOk(new HintDialogCallback() {
							@Override
							public void dismiss() {
								accountActivity.popViewFromStack();
								accountActivity.showBottom();
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Fetches the occupation list, unwraps its data with parseResponseData, and rebuilds the job
	 * spinner from the array of names.
	 */
	class GetJobs extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			String response = WebApiClient.newHttpClient(getContext()).fetchOccupation();
			response = WebApiClient.newHttpClient(getContext()).parseResponseData(response);
			return response;
		}

		@Override
		protected void onPostExecute(String result) {


			if (result == null) {
				ToastUtil2.showToast(getContext(), "获取职业列表出错");
			} else {
				try {
					JSONArray jO = new JSONArray(result);

					String n = null;

					// With no current job, a placeholder goes first. For example, 3 names give 4
					// items, with "请选择" at index 0.
					if (TextUtils.isEmpty(job)) {
						jobItems = new String[jO.length() + 1];
						jobItems[0] = "请选择";

						for (int i = 0; i < jO.length(); i++) {
							n = jO.getString(i);
							jobItems[i + 1] = n;
						}
					} else {
						// With a current job, that job is swapped to index 0 so the spinner shows
						// it. With names [A,B,C] and job "C", temp=2 and item=A, giving [C,B,A].
						// If the job is not found, temp stays 0, so slot 0 just takes the job,
						// giving [D,B,C] for job "D".
						jobItems = new String[jO.length()];

						int temp = 0;
						String item = null;

						for (int i = 0; i < jO.length(); i++) {
							n = jO.getString(i);
							jobItems[i] = n;
						}
						item = jobItems[0];

						// 将当前职业与首项交换，使其默认选中
						for (int j = 0; j < jobItems.length; j++) {
							if (jobItems[j].equals(job)) {
								item = jobItems[0];
								temp = j;
							}
						}


						jobItems[0] = job;
						jobItems[temp] = item;

					}

					if (jobItems != null && jobItems.length > 0) {
						initJobData(jobItems);
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Expects an array of objects, each with a "province" string and an optional "city" string
	 * array. It builds local lists and swaps them into the static ones only after the whole array
	 * parses, so a JSONException leaves the previous lists as they were.
	 */
	class GetZone extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			String response = WebApiClient.newHttpClient(getContext()).fetchZone();
			response = WebApiClient.newHttpClient(getContext()).parseResponseData(response);
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result == null) {
				ToastUtil2.showToast(getContext(), "获取地区列表出错");
			} else {
				try {
					JSONArray jO = new JSONArray(result);

					ArrayList<Zone> zi1 = new ArrayList<Zone>();
					ArrayList<ArrayList<Zone>> zi2 = new ArrayList<ArrayList<Zone>>();

					for (int i = 0; i < jO.length(); i++) {
						StringBuffer sb = new StringBuffer();
						JSONObject t = jO.getJSONObject(i);


						String ss = t.getString("province");
						sb.append("province:" + ss);

						Zone z1 = new Zone();
						z1.name = ss;


						if (t.has("city")) {
							ArrayList<Zone> itemZone = new ArrayList<Zone>();

							JSONArray t1 = t.getJSONArray("city");
							for (int j = 0; j < t1.length(); j++) {
								String itemCity = t1.getString(j);

								Zone z2 = new Zone();
								z2.name = itemCity;

								itemZone.add(z2);
							}
							zi2.add(itemZone);
						} else {
							// An empty city list keeps item2 aligned by index with item1.
							zi2.add(new ArrayList<Zone>());
							sb.append("\t sub province:" + ss);
						}
						zi1.add(z1);
					}

					item1.clear();
					item2.clear();
					item1.addAll(zi1);
					item2.addAll(zi2);

					// handleMessage ignores the message code, so any message triggers the picker
					// setup.
					handler.sendEmptyMessage(0x123);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Holds only a display name; getPickerViewText gives the picker its label and gives
	 * onOptionsSelect the chosen text.
	 */
	class Zone {
		String name;

		public String getPickerViewText() {
			return name;
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that built
	 * this view. It loads the lists into the picker, selects the first entries, and sets the flag
	 * that lets area clicks open the picker.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pvOptions.setPicker(item1, item2, true);
			pvOptions.setCyclic(true, true, true);
			pvOptions.setSelectOptions(0, 0, 0);
			isArealoaded = true;
		}
	};

	@Override
	public void onClick(View v) {
		// Checks run in order: ignore the click while a request is pending, require a gender, then
		// require a job. After that, "男" or "1" becomes "1" and "女" or "0" becomes "0"; any other
		// gender value stops with a toast.
		if (v == updateView) {
			if (isSending) {
				return;
			}
			if (this.gender == null || this.gender.equals("请选择")) {
				ToastUtil2.showToast(getContext(), "请选择性别");
				return;
			} else if (this.job == null || this.job.equals("请选择")) {
				ToastUtil2.showToast(getContext(), "请选择职业");
				return;
			} else if (this.gender.equals("男") || this.gender.equals("1")) {
				this.gender = "1";
			} else if (this.gender.equals("女") || this.gender.equals("0")) {
				this.gender = "0";
			} else {
				ToastUtil2.showToast(getContext(), "请选择性别");
				return;
			}
			isSending = true;
			new SaveUserInfo().execute();
		} else if (v == areaView) {
			// Until GetZone has delivered data, and after a failed load, a click only shows a
			// loading toast.
			if (isArealoaded) {
				pvOptions.show();
			} else {
				ToastUtil2.showToast(getContext(), "数据正在加载");
			}

		} else if (v == birthdayView) {
			pvTime.show();
		} else if (v == tvGender) {

		}

	}
}
