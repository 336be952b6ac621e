/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The service's share entity, carried by onComplete.
 */
package com.umeng.socialize.bean;

public final class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
