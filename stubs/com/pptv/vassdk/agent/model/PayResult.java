// Stand-in for the PPTV game SDK (com.pptv.vassdk): the result handed to PayListener.
package com.pptv.vassdk.agent.model;

public class PayResult<T> {
}
