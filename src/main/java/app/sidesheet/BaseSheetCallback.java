/*
 * Empty abstract base that implements SheetListener without adding any members.
 */
package app.sidesheet;

public abstract class BaseSheetCallback implements SheetListener {}
