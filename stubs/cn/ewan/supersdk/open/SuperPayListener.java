// Stand-in for the Ewan super SDK (cn.ewan.supersdk.open): callback interface.
package cn.ewan.supersdk.open;

public interface SuperPayListener {
	void onComplete();
	void onCancel();
	void onFail(String result);
}
