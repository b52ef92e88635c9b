/*
 * Single-method listener that receives the clicked item's position in a list.
 */
package com.quadenix.callback;

public interface RecyclerViewCallBack
{
     void OnItemClick(int position);
}
