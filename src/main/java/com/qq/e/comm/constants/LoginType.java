/*
 * Login channels with integer codes 0 to 2; all() returns a new array of all three constants.
 */
package com.qq.e.comm.constants;

public enum LoginType {
	Unknow(0),WeiXin(1),QQ(2);
	public int value;
	LoginType(int value){
		this.value = value;
		ordinal();
	}
	public int getValue(){
		return this.value;
	}
	public static LoginType[] all() {
		return new LoginType[] {Unknow, WeiXin, QQ };
	}
}
