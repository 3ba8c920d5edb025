/*
 * Implemented by the component so inject() in the Hilt base class can fill this fragment's fields.
 */
package com.solmero.roles.views;

public interface RolesOptedBottomSheetFragment_GeneratedInjector 
{
  void injectRolesOptedBottomSheetFragment(RolesOptedBottomSheetFragment fragment);
}
