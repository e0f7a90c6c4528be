package com.artifex.mupdfdemo;

public final class R {
	public static final class animator {
        public static final int info = 0x7f060000;
    }
	public static final class color {
		public static final int toolbar = 0x7f0d009f;
		public static final int text_normal = 0x7f0d009c;
		public static final int text_pressed = 0x7f0d009d;
		public static final int canvas = 0x7f0d001b;
		public static final int busy_indicator = 0x7f0d0016;
		public static final int button_normal = 0x7f0d0019;
		public static final int button_pressed = 0x7f0d001a;
		public static final int seek_progress = 0x7f0d0091;
		public static final int seek_thumb = 0x7f0d0092;
		public static final int text_border_focused = 0x7f0d0098;
		public static final int text_border_normal = 0x7f0d0099;
		public static final int text_border_pressed = 0x7f0d009a;
		public static final int page_indicator = 0x7f0d0077;
	}
	public static final class drawable {
		public static final int ic_arrow_left = 0x7f02009e;
		public static final int ic_arrow_right = 0x7f02009f;
		public static final int ic_annot = 0x7f02009c;
		public static final int darkdenim3 = 0x7f02008f;
		public static final int ic_pen = 0x7f0200b3;
		public static final int ic_annotation = 0x7f02009d;
		public static final int button = 0x7f02004d;
		public static final int icon = 0x7f0200bd;
		public static final int ic_cancel = 0x7f0200a2;
		public static final int ic_check = 0x7f0200a3;
		public static final int ic_arrow_up = 0x7f0200a0;
		public static final int busy = 0x7f02004c;
		public static final int ic_dir = 0x7f0200a5;
		public static final int ic_doc = 0x7f0200a6;
		public static final int ic_highlight = 0x7f0200aa;
		public static final int ic_link = 0x7f0200ad;
		public static final int ic_list = 0x7f0200ae;
		public static final int ic_more = 0x7f0200b1;
		public static final int ic_magnifying_glass = 0x7f0200af;
		public static final int page_num = 0x7f0200d1;
		public static final int ic_print = 0x7f0200b4;
		public static final int ic_reflow = 0x7f0200b5;
		public static final int ic_select = 0x7f0200b6;
		public static final int seek_thumb = 0x7f0200da;
		public static final int ic_share = 0x7f0200b8;
		public static final int search = 0x7f0200d8;
		public static final int ic_updir = 0x7f0200bc;
		public static final int tiled_background = 0x7f0200e1;
		public static final int ic_underline = 0x7f0200bb;
		public static final int seek_progress = 0x7f0200d9;
		public static final int ic_strike = 0x7f0200b9;
		public static final int ic_trash = 0x7f0200ba;
		public static final int ic_clipboard = 0x7f0200a4;
	}
	public static final class id {
		public static final int topBar0Main = 0x7f0e0084;
		public static final int topBar3Delete = 0x7f0e0096;
		public static final int reflowButton = 0x7f0e0087;
		public static final int pageNumber = 0x7f0e00a5;
		public static final int icon = 0x7f0e0058;
		public static final int info = 0x7f0e00a6;
		public static final int pageSlider = 0x7f0e00a4;
		public static final int name = 0x7f0e0115;
		public static final int highlightButton = 0x7f0e0092;
		public static final int acceptButton = 0x7f0e00a2;
		public static final int editAnnotButton = 0x7f0e009e;
		public static final int lowerButtons = 0x7f0e00a3;
		public static final int deleteButton = 0x7f0e0099;
		public static final int linkButton = 0x7f0e0086;
		public static final int docNameText = 0x7f0e0085;
		public static final int outlineButton = 0x7f0e0088;
		public static final int webview = 0x7f0e011e;
		public static final int switcher = 0x7f0e0083;
		public static final int inkButton = 0x7f0e0095;
		public static final int searchButton = 0x7f0e0089;
		public static final int searchBack = 0x7f0e008e;
		public static final int searchForward = 0x7f0e008f;
		public static final int topBar1Search = 0x7f0e008b;
		public static final int searchText = 0x7f0e008d;
		public static final int underlineButton = 0x7f0e0093;
		public static final int copyTextButton = 0x7f0e009d;
		public static final int title = 0x7f0e0059;
		public static final int cancelAnnotButton = 0x7f0e0091;
		public static final int annotType = 0x7f0e00a1;
		public static final int page = 0x7f0e0046;
		public static final int strikeOutButton = 0x7f0e0094;
		public static final int moreButton = 0x7f0e008a;
		public static final int topBar4More = 0x7f0e009a;
		public static final int cancelMoreButton = 0x7f0e009b;
		public static final int cancelDeleteButton = 0x7f0e0097;
		public static final int deleteLabel = 0x7f0e0098;
		public static final int topBar2Annot = 0x7f0e0090;
		public static final int topBar5Accept = 0x7f0e009f;
		public static final int cancelSearch = 0x7f0e008c;
		public static final int cancelAcceptButton = 0x7f0e00a0;
		public static final int printButton = 0x7f0e009c;
	}
	public static final class layout {
		public static final int main = 0x7f040037;
		public static final int outline_entry = 0x7f04004b;
		public static final int picker_entry = 0x7f04004c;
		public static final int print_dialog = 0x7f040051;
		public static final int textentry = 0x7f040060;
		public static final int buttons = 0x7f04001b;
	}
	public static final class string {
		public static final int entering_reflow_mode = 0x7f080046;
		public static final int print_failed = 0x7f080059;
		public static final int strike_out = 0x7f080062;
		public static final int searching_ = 0x7f08005f;
		public static final int no_further_occurrences_found = 0x7f08004e;
		public static final int draw_annotation = 0x7f080043;
		public static final int cannot_open_document = 0x7f080038;
		public static final int app_name = 0x7f080035;
		public static final int nothing_to_save = 0x7f080053;
		public static final int select = 0x7f080060;
		public static final int select_text = 0x7f080061;
		public static final int search = 0x7f08005b;
		public static final int yes = 0x7f080066;
		public static final int no_text_selected = 0x7f080051;
		public static final int cannot_open_document_Reason = 0x7f080039;
		public static final int outline_title = 0x7f080055;
		public static final int document_has_changes_save_them_ = 0x7f080042;
		public static final int save = 0x7f08005a;
		public static final int cancel = 0x7f080036;
		public static final int cannot_open_buffer = 0x7f080037;
		public static final int enter_password = 0x7f080045;
		public static final int no = 0x7f08004d;
		public static final int copy_text_to_the_clipboard = 0x7f08003f;
		public static final int highlight = 0x7f080049;
		public static final int cannot_open_file_Path = 0x7f08003a;
		public static final int copy_text = 0x7f08003e;
		public static final int no_media_hint = 0x7f08004f;
		public static final int toggle_reflow_mode = 0x7f080100;
		public static final int print = 0x7f080058;
		public static final int format_currently_not_supported = 0x7f080048;
		public static final int delete = 0x7f080040;
		public static final int not_supported = 0x7f080052;
		public static final int ink = 0x7f08004a;
		public static final int edit_annotations = 0x7f080044;
		public static final int picker_title_App_Ver_Dir = 0x7f080057;
		public static final int accept = 0x7f080034;
		public static final int choose_value = 0x7f08003b;
		public static final int copied_to_clipboard = 0x7f08003c;
		public static final int copy = 0x7f08003d;
		public static final int dismiss = 0x7f080041;
		public static final int fill_out_text_field = 0x7f080047;
		public static final int leaving_reflow_mode = 0x7f08004b;
		public static final int more = 0x7f08004c;
		public static final int no_media_warning = 0x7f080050;
		public static final int okay = 0x7f080054;
		public static final int parent_directory = 0x7f080056;
		public static final int search_backwards = 0x7f08005c;
		public static final int search_document = 0x7f08005d;
		public static final int search_forwards = 0x7f08005e;
		public static final int text_not_found = 0x7f080063;
		public static final int toggle_links = 0x7f080064;
		public static final int underline = 0x7f080065;
		public static final int version = 0x7f080103;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0091;
	}
}
