package cn.draritro.sdk.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.draritro.sdk.entry.HotEntry;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 热点列表
 */
public class HotAdapter extends BaseAdapter {

	public interface ItemListener {
		void onItemClick(HotEntry item);

		void onItemLongClick(HotEntry item);
	}

	private Context context;
	private List<HotEntry> items;
	private ItemListener itemListener;

	public HotAdapter(Context context, List<HotEntry> items) {
		this.context = context;
		this.items = items;
	}

	public void setItemListener(ItemListener listener) {
		this.itemListener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					ResourceUtil.getResourceId(context, "layout", "kkk_hotspot_item"), parent, false);
		}
		final HotEntry item = items.get(position);
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_tv_title"))).setText(item.getTitle());
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_tv_content"))).setText(item.getContent());
		((TextView) convertView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_tv_tweetDate"))).setText(item.getDate());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					itemListener.onItemClick(item);
				}
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (itemListener != null) {
					itemListener.onItemLongClick(item);
				}
				return true;
			}
		});
		return convertView;
	}
}
