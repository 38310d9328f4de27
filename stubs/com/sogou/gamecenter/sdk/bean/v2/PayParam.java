// Stand-in for the Sogou game center SDK (com.sogou.gamecenter.sdk): pay parameters and their builder.
package com.sogou.gamecenter.sdk.bean.v2;

public class PayParam {
	public String appData;
	public int amount;
	public float rate;

	public static class Builder {
		private final PayParam param = new PayParam();

		public Builder setCurrency(String currency) {
			return this;
		}

		public Builder setRate(float rate) {
			param.rate = rate;
			return this;
		}

		public Builder setProductName(String productName) {
			return this;
		}

		public Builder setAmount(int amount) {
			param.amount = amount;
			return this;
		}

		public Builder setAppData(String appData) {
			param.appData = appData;
			return this;
		}

		public Builder setAppmodes(boolean appmodes) {
			return this;
		}

		public PayParam build() {
			return param;
		}
	}
}
