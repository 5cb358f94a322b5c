package com.velrarex.wallet.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

/**
 * Asks for the name under which an address goes into the address book: OK hands on a non-empty
 * name, an empty one shows the error line; the cross clears the input, cancel closes.
 */
public class AddAddressBookDialog extends Dialog {

  @BindView(R.id.title)
  TextView tvTitle;
  @BindView(R.id.inner_title)
  TextView tvInnerTitle;
  @BindView(R.id.et_password)
  EditText etAddressName;
  @BindView(R.id.eet_address_name)
  ErrorEdiTextLayout errorEdiTextLayout;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.tv_cancle)
  TextView tvCancle;
  @BindView(R.id.tv_ok)
  TextView tvOk;

  public interface OnAddListener {
    void onAdd(String name);
  }

  public AddAddressBookDialog(Context context, OnAddListener listener) {
    super(context, R.style.loading_dialog);
    // Inflated with a null root, so the layout's own root layout params are not applied.
    View view = LayoutInflater.from(context).inflate(R.layout.dg_add_address_book, null);
    setContentView(view);
    ButterKnife.bind(this, view);
    ivDelete.setOnClickListener(v -> etAddressName.setText(""));
    tvOk.setOnClickListener(v -> {
      // Trimmed, so a name of only spaces counts as empty and keeps the dialog open.
      String name = etAddressName.getText().toString().trim();
      if (name.isEmpty()) {
        errorEdiTextLayout.showError(context.getString(R.string.add_address_book_empty));
        return;
      }
      // The listener gets the trimmed name before the dialog closes.
      listener.onAdd(name);
      dismiss();
    });
  }

  /**
   * Only dismisses; the view passed in is not looked at.
   */
  public void onViewClicked(View view) {
    dismiss();
  }
}
