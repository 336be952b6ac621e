/*
 * Serializable carrier for one update-check result. VersionCheckThread reads updateFlag and
 * latestVersion to decide whether to prompt, and UpdateDialog shows content and opens downloadUrl.
 */
package com.bratevel.ichami.update;

import java.io.Serializable;

public final class VersionInfo
	implements Serializable
{
	private String title;
	private String content;
	private String downloadUrl;
	/**
	 * Zero makes VersionCheckThread report no update whatever latestVersion holds.
	 */
	private int updateFlag;
	/**
	 * Boxed, and unboxed when compared against the app's double version.
	 */
	private Double latestVersion;
	private String versionName;
	
	public final Double getLatestVersion() {
		return latestVersion;
	}
	public final void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}
	public final void setLatestVersion(Double latestVersion) {
		this.latestVersion = latestVersion;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final String getContent() {
		return content;
	}
	public final void setContent(String content) {
		this.content = content;
	}
	public final String getDownloadUrl() {
		return downloadUrl;
	}
	public final void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public final int getUpdateFlag() {
		return updateFlag;
	}
	public final void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	
	
}
