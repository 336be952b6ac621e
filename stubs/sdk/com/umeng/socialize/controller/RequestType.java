/*
 * Stand-in for the Umeng share service, which no registry serves: only the members this app
 * calls, under the names it calls them. The kind of service.
 */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
