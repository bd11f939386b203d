/*
 * A user's gender; a new TaldelorUser holds NotSet until setGender is called.
 */
package com.taldelor.api;

/**
 * 用户的性别
 */
public enum TaldelorUserGender {
	TaldelorUserGenderNotSet,
	TaldelorUserGenderMan,
	TaldelorUserGenderWoman
}
