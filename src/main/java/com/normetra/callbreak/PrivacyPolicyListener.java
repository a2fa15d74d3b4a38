/*
 * Lets the game ask its host to display the privacy policy.
 */
package com.normetra.callbreak;

public interface PrivacyPolicyListener {
	void openPrivacyPolicy();
}
