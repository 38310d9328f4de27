// Stand-in for the AiYueWan game SDK (com.game.sdk): the role submission value handed to its listener.
package com.game.sdk.domain;

public class RolecallBack {
}
