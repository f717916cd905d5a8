/*
 * Gson target for answers listing magazines under value.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.util.ArrayList;

public class GetMagazines {
	public ArrayList<Magazine> value;
}
