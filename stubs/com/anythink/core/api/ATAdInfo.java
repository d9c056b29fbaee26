// Stand-in for the AnyThink (TopOn) ad SDK: the ad that an event is about.
package com.anythink.core.api;

public class ATAdInfo {
}
