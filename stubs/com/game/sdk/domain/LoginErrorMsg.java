// Stand-in for the AiYueWan game SDK (com.game.sdk): the login failure value handed to its listener.
package com.game.sdk.domain;

public class LoginErrorMsg {
}
