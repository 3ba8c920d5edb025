/*
 * Lets avatar-handling code read an item's token and avatar URL, check whether a download is
 * needed, and store the results.
 */
package com.sylelio.dtos;

import com.sylelio.newservice.SolmeRoService;

public interface AvatarControlInterface {
	public String getToken();
	public String getAvatarUrl();
	public void setDownloadedAvatarUrl(String largeImageURL);
	public boolean needToDownloadAvatar();
	public void persistUpdates();
	public void setAvatarBytes(byte[] avatarBytes, SolmeRoService context);
}
