/*
 * Runtime replacement (stubs/): a gradient background (the splash screen has none).
 */
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
}
