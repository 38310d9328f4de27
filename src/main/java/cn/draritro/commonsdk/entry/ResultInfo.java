package cn.draritro.commonsdk.entry;

/** A platform server reply: code 0 is success, data is the reply's data as JSON text. */
public class ResultInfo {

	public int code = -1;
	public String msg;
	public String data;

	@Override
	public String toString() {
		return "ResultInfo{code=" + code + ", msg=" + msg + ", data=" + data + "}";
	}
}
