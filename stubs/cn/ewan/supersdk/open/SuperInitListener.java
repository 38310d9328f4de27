// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): callback interface.
package cn.ewan.supersdk.open;

public interface SuperInitListener {
	void onSuccess();
	void onFail(String result);
}
