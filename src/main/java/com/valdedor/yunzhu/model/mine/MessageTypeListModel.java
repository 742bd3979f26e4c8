/*
 * Declares no fields, so any instance carries no state beyond its type.
 */
package com.valdedor.yunzhu.model.mine;

import java.io.Serializable;

public class MessageTypeListModel implements Serializable {
}
