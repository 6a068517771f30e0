package com.lorraria.ane.sdk360.function;

/**
 * @file
 * @brief sdk account logic listener
 */
abstract public interface SdkAccountListener {
	/**
	 * \brief call back when login finishes
	 *
	 * \param[in]authorizationCode   the authorization code of the account;
	 * empty or null when no code was obtained
	 */
	public abstract void onGotAuthorizationCode(String authorizationCode);
	/**
	 * \brief call back when got error
	 * 
	 * \param[in]  errCode   the core reason for the error 
	 */
    public abstract void onGotError(int errCode);
}
