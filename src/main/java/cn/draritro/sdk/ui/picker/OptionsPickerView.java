package cn.draritro.sdk.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 联动选项选择器（两级：省/市），对话框中使用NumberPicker
 */
public class OptionsPickerView<T> {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	private AlertDialog dialog;
	private NumberPicker picker1;
	private NumberPicker picker2;
	private ArrayList<T> items1 = new ArrayList<T>();
	private ArrayList<ArrayList<T>> items2;
	private boolean linkage;
	private OnOptionsSelectListener listener;

	public OptionsPickerView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		picker1 = new NumberPicker(context);
		picker2 = new NumberPicker(context);
		layout.addView(picker1);
		layout.addView(picker2);
		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (linkage) {
					fillSecond(newVal, 0);
				}
			}
		});
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface d, int which) {
						if (listener != null) {
							listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), 0);
						}
					}
				}).setNegativeButton("取消", null).create();
	}

	public void setTitle(String title) {
		dialog.setTitle(title);
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		this.listener = listener;
	}

	public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
		this.items1 = options1;
		this.items2 = options2;
		this.linkage = linkage;
		fill(picker1, options1, 0);
		fillSecond(0, 0);
	}

	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		picker1.setWrapSelectorWheel(cyclic1);
		picker2.setWrapSelectorWheel(cyclic2);
	}

	public void setSelectOptions(int option1, int option2, int option3) {
		if (option1 < items1.size()) {
			picker1.setValue(option1);
			fillSecond(option1, option2);
		}
	}

	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	private void fillSecond(int option1, int option2) {
		ArrayList<T> second = (items2 != null && option1 < items2.size()) ? items2.get(option1) : new ArrayList<T>();
		fill(picker2, second, option2);
	}

	private void fill(NumberPicker picker, ArrayList<T> items, int value) {
		String[] texts = new String[Math.max(items.size(), 1)];
		texts[0] = "";
		for (int i = 0; i < items.size(); i++) {
			texts[i] = textOf(items.get(i));
		}
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(texts.length - 1);
		picker.setDisplayedValues(texts);
		picker.setValue(Math.min(value, texts.length - 1));
	}

	// 选项显示文字：getPickerViewText()，没有则toString()
	private static String textOf(Object item) {
		try {
			Method m = item.getClass().getDeclaredMethod("getPickerViewText");
			m.setAccessible(true);
			return String.valueOf(m.invoke(item));
		} catch (Exception e) {
			return String.valueOf(item);
		}
	}
}
