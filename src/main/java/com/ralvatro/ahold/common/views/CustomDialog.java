/*
 * Dialog fragment that shows an optional title, a scrolling message and up to two buttons, with
 * texts and click listeners stored on the fragment before it is shown. Callers create it through a
 * newInstance factory, which records the parent activity, fill it through the factory arguments or
 * the chaining setters, then call show, which adds it through the parent's fragment manager.
 * onCreateView inflates the layout, binds the views and applies the stored strings, hiding
 * whatever was not given. The buttons route to onPositiveButton and onCancelButton, which dismiss
 * and call the stored listeners; cancel goes down the negative-button path.
 */
package com.ralvatro.ahold.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.R;

@SuppressWarnings({ "SameParameterValue", "JavadocReference", "unused" })
public class CustomDialog extends DialogFragment implements DialogInterface {
  // Set only by the factories; show uses its fragment manager, so instances need to come from
  // newInstance.
  protected Activity                                _Parent;

  @Bind(R.id.dialog_title)
  protected TextView                                _titleView;
  @Bind(R.id.black_line)
  protected View                                    _black_line;
  @Bind(R.id.message1)
  protected TextView                                _messageView;
  @Bind(R.id.btn_negative)
  protected Button                                  _negativeButton;
  @Bind(R.id.btn_positive)
  protected Button                                  _positiveButton;

  // Null means not set: onCreateView hides the title when its text is null, and hides a button
  // whose text is null or empty.
  protected String                                  _titleText = null;
  protected String                                  _msgText = null;
  protected String                                  _positiveBtnText = null;
  protected String                                  _negativeBtnText = null;

  // Either listener may stay null, in which case its button only dismisses the dialog.
  protected DialogInterface.OnClickListener         _positiveClickListener = null;
  protected DialogInterface.OnClickListener         _negativeClickListener = null;

  // Fills every text at once; pass null or an empty string for a button to leave it hidden.
  public static CustomDialog newInstance( Activity inParent,
                                      String inTitle,
                                      String inMsg,
                                      String inPositiveButton,
                                      String inNegativeButton )
  {
    CustomDialog frag = new CustomDialog();
    frag._Parent = inParent;
    frag._titleText = inTitle;
    frag._msgText = inMsg;
    frag._positiveBtnText = inPositiveButton;
    frag._negativeBtnText = inNegativeButton;
    return frag;
  }

  // Leaves every text null, so unless setters are called the dialog shows no title and no buttons.
  public static CustomDialog newInstance( Activity inParent )
  {
    CustomDialog frag = new CustomDialog();
    frag._Parent = inParent;
    return frag;
  }

  public CustomDialog setTitle( String in )
  {
    _titleText = in;
    return this;
  }

  public CustomDialog setMessage( String in )
  {
    _msgText = in;
    return this;
  }

  public CustomDialog setPositiveButton( String in, OnClickListener l )
  {
    _positiveBtnText = in;
    _positiveClickListener = l;
    return this;
  }

  // Sets only the listener, so the positive button stays hidden unless its text comes from
  // newInstance.
  public CustomDialog setPositiveButton( OnClickListener l )
  {
    _positiveClickListener = l;
    return this;
  }

  public CustomDialog setNegativeButton( String in, OnClickListener l )
  {
    _negativeBtnText = in;
    _negativeClickListener = l;
    return this;
  }

  public void show()
  {
    show( _Parent.getFragmentManager(), "CustomDialog" );
  }

  // Replaces both listeners, null included, before showing.
  public void show( DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative )
  {
    _positiveClickListener = positive;
    _negativeClickListener = negative;
    show( _Parent.getFragmentManager(), "CustomDialog" );
  }

  @Override
  public   Dialog        onCreateDialog( final Bundle savedInstanceState )
  {
    Dialog                            myDialog = super.onCreateDialog(savedInstanceState);

    // Removes the window's own title bar so only the layout's title view shows; the feature has to
    // be requested before content is added to the window.
    myDialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );

    setCancelable( false );                                                     //  Don't allow outside taps or back to cancel

    return( myDialog );
  }

  @Override
  public   View          onCreateView( LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState )
  {
    // The views must be bound before the code below touches the fields; the inject call fills any
    // injected members of this fragment from the application's graph.
    View                view = inflater.inflate( R.layout.common_dialog, container, false );
    ButterKnife.bind( this, view );
    FreshApplication.theApp.inject( this );

    // Show/hide title view and divider
    if ( _titleText != null ) {
      _titleView.setText( _titleText );
    } else {
      // INVISIBLE rather than GONE keeps the title's space, so the dialog has the same height with
      // or without a title.
      _titleView.setVisibility( View.INVISIBLE );   // keep the size though
      _black_line.setVisibility( View.INVISIBLE );
    }

    // A null message shows as empty text, and the scrolling movement lets a long message scroll
    // inside its view.
    _messageView.setText( _msgText );
    _messageView.setMovementMethod( new ScrollingMovementMethod() );

    // Show/hide buttons
    if ( _negativeBtnText != null && _negativeBtnText.length() > 0 ) {
      // GONE drops the button from the layout, so when only one button has text it is the only one
      // taking space.
      _negativeButton.setText( _negativeBtnText );
    } else {
      _negativeButton.setVisibility( View.GONE );
    }

    // Show/hide buttons
    if ( _positiveBtnText != null && _positiveBtnText.length() > 0 ) {
      _positiveButton.setText( _positiveBtnText );
    } else {
      _positiveButton.setVisibility( View.GONE );
    }

    return( view );
  }

  @Override
  public   void          onStart()
  {
    super.onStart();

    Dialog dialog = getDialog();
    if( dialog != null ) {
      // Sizing is done here because the dialog window exists by this point: full width, as tall as
      // its content, with 20 pixels of padding on every side of the decor view.
      int                 width = WindowManager.LayoutParams.MATCH_PARENT;
      int                 height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout( width, height );
      dialog.getWindow().getDecorView().setPadding( 20, 20, 20, 20 );
    }
  }

  @Override
  public   void          onDestroyView()
  {
    super.onDestroyView();
  }

  @Override
  public void cancel()
  {
    // Routes a cancel through the negative-button handler, so the negative listener runs as well.
    onCancelButton();
  }

  @Override
  public void dismiss()
  {
    super.dismiss();
  }

  //
  // Button click handlers; child classes can override these if needed
  //
  @OnClick(R.id.btn_positive)
  protected void onPositiveButton()
  {
    // The dialog is dismissed first, then the listener gets this dialog and the button's id as the
    // which value.
    dismiss();
    if( _positiveClickListener != null ) {
      _positiveClickListener.onClick( this, R.id.btn_positive );
    }
  }

  @OnClick(R.id.btn_negative)
  protected void onCancelButton()
  {
    // Unlike the positive path, the listener runs before dismissal, so it is called while the
    // dialog is still showing.
    if( _negativeClickListener != null ) {
      _negativeClickListener.onClick( this, R.id.btn_negative );
    }
    dismiss();
  }
}
