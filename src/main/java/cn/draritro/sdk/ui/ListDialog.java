package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.draritro.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 单选列表对话框
 */
public class ListDialog extends Dialog {

	private ListView listView;

	public ListDialog(Context context) {
		super(context, ResourceUtil.getResourceId(context, "style", "kkk_gift_dialog"));
		setContentView(ResourceUtil.getResourceId(context, "layout", "kkk_dialog_list"));
		listView = (ListView) findViewById(ResourceUtil.getResourceId(context, "id", "listview"));
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public void setData(List<String> data) {
		listView.setAdapter(new ArrayAdapter<String>(getContext(),
				ResourceUtil.getResourceId(getContext(), "layout", "kkk_dialog_list_item"), data));
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setSelectPosition(int position) {
		listView.setItemChecked(position, true);
	}
}
