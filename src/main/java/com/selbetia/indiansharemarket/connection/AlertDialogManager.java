/*
 * Adds nothing to ShowAlert, so callers use its showAlertDialog through this name.
 */
package com.selbetia.indiansharemarket.connection;

public class AlertDialogManager extends ShowAlert {
}
