package cn.draritro.commonsdk.entry;

/** 平台服务器的返回：code 0 为成功，data 为返回数据的JSON文本 */
public class ResultInfo {

	public int code = -1;
	public String msg;
	public String data;

	@Override
	public String toString() {
		return "ResultInfo{code=" + code + ", msg=" + msg + ", data=" + data + "}";
	}
}
