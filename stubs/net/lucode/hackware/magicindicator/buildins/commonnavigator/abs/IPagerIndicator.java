// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, served by no registry):
// the mark drawn under the current tab (a View), moved with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
