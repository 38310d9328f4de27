package cn.draritro.sdk.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.draritro.sdk.entry.GongLueEntry;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 攻略列表
 */
public class GongLueAdapter extends BaseAdapter {

	private Context context;
	private List<GongLueEntry> entries;

	public GongLueAdapter(Context context, List<GongLueEntry> entries) {
		this.context = context;
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					ResourceUtil.getResourceId(context, "layout", "kkk_gonglue_item"), parent, false);
		}
		GongLueEntry entry = entries.get(position);
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_tv_title"))).setText(entry.title);
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_tv_date"))).setText(entry.date);
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_reader"))).setText(entry.readCount);
		return convertView;
	}
}
