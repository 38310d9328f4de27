package cn.draritro.sdk.ui.picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器（年月日），使用系统DatePickerDialog
 */
public class TimePickerView {

	public enum Type {
		YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private Context context;
	private Calendar calendar = Calendar.getInstance();
	private boolean cancelable = true;
	private OnTimeSelectListener listener;

	public TimePickerView(Context context, Type type) {
		this.context = context;
	}

	public void setTime(Date date) {
		calendar.setTime(date == null ? new Date() : date);
	}

	public void setCyclic(boolean cyclic) {
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				calendar.set(year, month, day);
				if (listener != null) {
					listener.onTimeSelect(calendar.getTime());
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setCancelable(cancelable);
		dialog.show();
	}
}
