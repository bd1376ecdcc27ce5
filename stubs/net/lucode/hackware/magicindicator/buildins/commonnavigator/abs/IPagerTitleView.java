// Stand-in for the MagicIndicator library, written for this app from its call sites; not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title that is told when its page is selected or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
