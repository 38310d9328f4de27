package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼包：根节点持有游戏礼包和其他礼包列表，列表项为单个礼包
 */
public class GiftInfo {
	public List<GiftInfo> gameGifts;
	public List<GiftInfo> otherGifts;

	public String id;
	public String name;
	public String content;
	public String startTime;
	public String endTime;
	public String price;
	public String exchangeContent;
	public String tutorialUrl;
	public int remain;
	// 0 已结束
	public int status;

	// {"game":[...],"other":[...]}
	public static GiftInfo parse(String data) {
		try {
			JSONObject json = new JSONObject(data);
			GiftInfo info = new GiftInfo();
			info.gameGifts = parseItems(json.optJSONArray("game"));
			info.otherGifts = parseItems(json.optJSONArray("other"));
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	private static List<GiftInfo> parseItems(JSONArray array) {
		List<GiftInfo> list = new ArrayList<GiftInfo>();
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item == null) {
				continue;
			}
			GiftInfo gift = new GiftInfo();
			gift.id = item.optString("id");
			gift.name = item.optString("name");
			gift.content = item.optString("content");
			gift.startTime = item.optString("start_time");
			gift.endTime = item.optString("end_time");
			gift.price = item.optString("price");
			gift.exchangeContent = item.optString("exchange_content");
			gift.tutorialUrl = item.optString("tutorial_url");
			gift.remain = item.optInt("remain");
			gift.status = item.optInt("status");
			list.add(gift);
		}
		return list;
	}
}
