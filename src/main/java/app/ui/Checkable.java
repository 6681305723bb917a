/*
 * Declares a checked on/off flag that implementers store and report.
 */
package app.ui;

public interface Checkable {

    public void setChecked( boolean toOnOff );

    public boolean isChecked();

}
