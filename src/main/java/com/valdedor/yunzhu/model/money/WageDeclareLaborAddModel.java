/*
 * Declares no fields, so an instance carries no state beyond its type.
 */
package com.valdedor.yunzhu.model.money;

import java.io.Serializable;

public class WageDeclareLaborAddModel implements Serializable {
}
