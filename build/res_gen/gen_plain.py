import os, re
RES='./src/main/res/layout/'
J='./src/main/java/'
NS='xmlns:android="http://schemas.android.com/apk/res/android"'
def v(t, id=None, w='wrap_content', h='wrap_content', extra='', kids=None, tag=None):
    return (t,id,w,h,extra,kids,tag)
def render(node, ind=0, root=False):
    t,id,w,h,extra,kids,tag=node
    a='%s<%s%s'%(' '*ind,t,(' '+NS) if root else '')
    if id: a+=' android:id="@+id/%s"'%id
    a+=' android:layout_width="%s" android:layout_height="%s"'%(w,h)
    if tag: a+=' android:tag="%s"'%tag
    if extra: a+=' '+extra
    if not kids: return a+' />'
    return '\n'.join([a+'>']+[render(k,ind+2) for k in kids]+['%s</%s>'%(' '*ind,t)])
VERT='android:orientation="vertical"'
TXT='android:text=""'
L={}
# screens and views the core inflates by name (no binding class): ids the code finds
L['better_base_activity']=v('FrameLayout','activity_container','match_parent','match_parent')
L['better_fragment_base']=v('LinearLayout',None,'match_parent','match_parent',VERT,[v('View','view_status','match_parent','0dp'),v('FrameLayout','titleContainer','match_parent'),v('ViewStub','view_stup','match_parent','match_parent')])
L['better_layout_fragment_base']=v('com.zaltevio.frame.views.stateview.StateView',None,'match_parent','match_parent')
L['better_quick_toast']=v('LinearLayout',None,extra=VERT+' android:background="#CC000000" android:padding="12dp"',kids=[v('TextView','tv_text',extra=TXT+' android:textColor="#FFFFFFFF"')])
L['better_view_error']=v('LinearLayout',None,'match_parent','match_parent',VERT+' android:gravity="center"',[v('ImageView',None,'48dp','48dp','android:src="@drawable/date_nodata"'),v('TextView',None,extra='android:text="加载失败，点击重试"')])
L['common_view_cst_top_bar']=v('RelativeLayout','root','match_parent','48dp',kids=[
    # CstTopBar sizes the spacers through LinearLayout.LayoutParams: the left one stands in a row as the right one does
    v('LinearLayout',None,extra='android:layout_alignParentStart="true" android:layout_centerVertical="true" android:orientation="horizontal"',kids=[
        v('com.zaltevio.frame.views.title.ImageTextView','left_view'),v('TextView','reset_left_view',extra=TXT)]),
    v('RelativeLayout','midller_parent_view',extra='android:layout_centerInParent="true"',kids=[v('com.zaltevio.frame.views.title.ImageTextView','midlle_view')]),
    v('LinearLayout',None,extra='android:layout_alignParentEnd="true" android:layout_centerVertical="true" android:orientation="horizontal"',kids=[
        v('com.zaltevio.frame.views.title.ImageTextView','right_image_text_view2'),v('com.zaltevio.frame.views.title.ImageTextView','right_image_text_view'),
        v('TextView','reset_right_view',extra=TXT),v('TextView','right_View',extra=TXT)]),
    v('View','view_divder','match_parent','1dp','android:layout_alignParentBottom="true" android:background="#FFEEEEEE"')])
L['common_view_imagetextview']=v('merge',None,kids=[v('ImageButton','imageView'),v('TextView','textView',extra=TXT)])  # children of ImageTextView (a RelativeLayout)
L['cylavio_banner']=v('RelativeLayout',None,'match_parent','match_parent',kids=[v('com.cylavio.wenldbanner.AutoTurnViewPager','vp_cylavio_banner','match_parent','match_parent')])
L['toast_layout']=v('LinearLayout',None,extra='android:orientation="horizontal" android:gravity="center_vertical" android:background="#CC000000" android:padding="12dp"',kids=[v('ImageView','toast_icon','24dp','24dp'),v('TextView','toast_text',extra=TXT+' android:textColor="#FFFFFFFF"')])
L['toast_layout_error']=v('LinearLayout',None,extra=VERT+' android:gravity="center" android:background="#CC000000" android:padding="16dp"',kids=[v('com.hd.trans.widgets.ErrorTickView','error_tick','40dp','40dp'),v('TextView','toast_text',extra=TXT+' android:textColor="#FFFFFFFF"')])
L['toast_layout_success']=v('LinearLayout',None,extra=VERT+' android:gravity="center" android:background="#CC000000" android:padding="16dp"',kids=[v('com.hd.trans.widgets.SuccessTickView','success_tick','40dp','40dp'),v('TextView','toast_text',extra=TXT+' android:textColor="#FFFFFFFF"')])
L['permission_tip_layout']=v('LinearLayout','common','match_parent',extra=VERT+' android:background="#FFFFFFFF" android:padding="16dp"',kids=[
    v('RelativeLayout',None,'match_parent',kids=[v('TextView','common_title_tv',extra=TXT+' android:textStyle="bold"'),v('ImageView','close','24dp','24dp','android:layout_alignParentEnd="true" android:src="@drawable/ic_back"')]),
    v('TextView','common_content_tv',extra=TXT),v('TextView','retry',extra='android:text="去开启" android:layout_gravity="end"')])
L['layout_search']=v('androidx.constraintlayout.widget.ConstraintLayout','search_container','match_parent','40dp',kids=[
    v('EditText','search_et','0dp','match_parent','android:background="@null" android:singleLine="true" app_start app_end'),
    v('ImageView','search_btn_clear','24dp','24dp','android:src="@drawable/ic_back" app_endonly')])
L['view_result_item_file']=v('LinearLayout',None,'match_parent',extra='android:orientation="horizontal" android:padding="8dp"',kids=[
    v('ImageView','view_result_file_item_icon','40dp','40dp'),
    v('LinearLayout',None,'0dp',extra=VERT+' android:layout_weight="1"',kids=[v('TextView','view_result_file_item_name',extra=TXT),v('TextView','view_result_file_item_info',extra=TXT)]),
    v('TextView','view_result_file_item_detail',extra=TXT)])
L['one_key_auth_login']=v('RelativeLayout',None,'match_parent','match_parent',kids=[
    v('ImageView','img_exit_wechat','32dp','32dp','android:src="@drawable/ic_back"'),
    v('LinearLayout',None,'match_parent',extra=VERT+' android:layout_alignParentBottom="true" android:gravity="center"',kids=[
        v('TextView','authsdk_other_login_way',extra=TXT),
        v('LinearLayout',None,extra='android:orientation="horizontal"',kids=[
            v('FrameLayout','authsdk_other_login',kids=[v('ImageView','old_login','40dp','40dp','android:src="@mipmap/rc_icon"'),v('ImageView','old_login3','40dp','40dp','android:src="@mipmap/rc_icon"')]),
            v('FrameLayout','authsdk_other_login_option',kids=[v('ImageView','old_login2','40dp','40dp','android:src="@mipmap/ic_wx_who"')]),
            v('TextView','btn_wechat_login',extra='android:text="微信登录"')])])])
L['item_folder_cover']=v('LinearLayout',None,'match_parent',extra='android:orientation="horizontal" android:padding="8dp"',kids=[v('ImageView','cover_image','48dp','48dp'),v('LinearLayout',None,extra=VERT,kids=[v('TextView','text_name',extra=TXT),v('TextView','text_des',extra=TXT)])])
L['item_image']=v('FrameLayout',None,'match_parent',kids=[v('ImageView','imageView','match_parent','120dp','android:scaleType="centerCrop"')])
L['item_banner_image']=v('FrameLayout',None,'match_parent','match_parent',kids=[v('ImageView','image','match_parent','match_parent','android:scaleType="centerCrop"')])
L['func_item']=v('TextView',None,'wrap_content','wrap_content','android:padding="8dp" android:gravity="center" '+TXT)
L['layout_play_video_nocontrol']=v('FrameLayout',None,'match_parent','match_parent',kids=[v('FrameLayout','surface_container','match_parent','match_parent'),v('ImageView','poster','match_parent','match_parent','android:scaleType="fitCenter"')])
# layouts of binding classes whose generated class is absent: views named after the binding's fields
def snake(n): return re.sub(r'(?<!^)([A-Z])', r'_\1', n).lower()
def fields(cls):
    t=open(J+'app/ui/binding/%s.java'%cls,encoding='utf-8').read()
    imp={m.group(2):m.group(1)+'.'+m.group(2) for m in re.finditer(r'import\s+([\w.]+)\.(\w+);',t)}
    out=[]
    for ty,n in re.findall(r'public final ([\w.]+) (\w+);',t):
        fq=imp.get(ty,ty)
        if fq.startswith(('android.widget.','android.view.')): fq=fq.split('.')[-1]
        if ty=='NoControlVideo': fq='com.zaltevio.recognize.ui.view.NoControlVideo'
        out.append((fq,n))
    return out
def fromfields(name, cls, tagname=None, root='LinearLayout'):
    kids=[]
    for ty,n in fields(cls):
        w='match_parent' if ty in ('RecyclerView','androidx.recyclerview.widget.RecyclerView','View','ConstraintLayout','androidx.constraintlayout.widget.ConstraintLayout') or 'Recycler' in ty else 'wrap_content'
        h='1dp' if ty=='View' else ('200dp' if 'Video' in ty else 'wrap_content')
        kids.append(v(ty,snake(n),w,h,TXT if ty=='TextView' else ''))
    return v(root,None,'match_parent','wrap_content',VERT if root=='LinearLayout' else '',kids,'layout/%s_0'%(tagname or name))
BIND={'content_view_1':'TwoTextBinding3','content_view_4':'InfoBinding2','content_view_9':'RecyclerPanelBinding3','menu_tools':'TitleBarBinding4',
 'progress_layout2':'ProgressBinding3','rc_item_ticket_child':'MessageBinding2','single_text_5':'SingleTextBinding5','view_filter_setting':'RecyclerListBinding6',
 'dialog_video_tip':'VideoBindingBase'}
for n,c in BIND.items(): L[n]=fromfields(n,c)
# album mapper layouts whose binding classes are absent: the views their screens use
L['album_vm']=v('LinearLayout',None,'match_parent','wrap_content','android:orientation="horizontal" android:padding="8dp"',[v('ImageView','leading_image','56dp','56dp','android:scaleType="centerCrop"'),v('LinearLayout',None,extra=VERT,kids=[v('TextView','subtitle_text',extra=TXT),v('TextView','title_text',extra=TXT)])],'layout/album_vm_0')
L['album_vm_check']=v('FrameLayout',None,'match_parent','wrap_content','',[v('ImageView','image_view','match_parent','120dp','android:scaleType="centerCrop"'),v('CheckBox','check_box',extra='android:layout_gravity="end"')],'layout/album_vm_check_0')
L['album_vm_media']=v('FrameLayout',None,'match_parent','wrap_content','',[v('ImageView','image_view','match_parent','120dp','android:scaleType="centerCrop"'),v('TextView','duration_text',extra=TXT+' android:layout_gravity="bottom|end"'),v('ImageView','check_view','24dp','24dp','android:layout_gravity="end"')],'layout/album_vm_media_0')
L['album_vh_record_empty']=v('LinearLayout',None,'match_parent','wrap_content',VERT+' android:gravity="center"',[v('ImageView',None,'96dp','96dp','android:src="@drawable/date_nodata"'),v('TextView',None,extra='android:text="暂无图片"')],'layout/album_vh_record_empty_0')
# image filter item: ids from com.renvonex.imageFilterModule.R$id
L['layout_image_item_filter']=v('LinearLayout',None,'wrap_content','wrap_content',VERT+' android:gravity="center"',[
    v('FrameLayout',None,kids=[v('ImageView','imageFilterImageView','64dp','64dp','android:scaleType="centerCrop"'),v('ImageView','checkboxImageView','20dp','20dp','android:layout_gravity="end"')]),
    v('TextView','nameFilterTextView',extra=TXT)],'layout/layout_image_item_filter_0')
for n,node in L.items():
    x=render(node,root=True)
    x=x.replace(' app_start app_end',' android:layout_marginEnd="32dp"').replace(' app_endonly','')
    open(RES+n+'.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n'+x+'\n')
print(len(L))
# fragments whose binding classes (FragmentHomeFilesBinding, FragmentHomeToolsBinding) are absent: views named after the fields the fragments use
T=lambda i: v('TextView',i,extra=TXT)
I=lambda i: v('ImageView',i,'24dp','24dp')
F={}
F['fragment_home_files']=v('LinearLayout',None,'match_parent','match_parent',VERT,[
  v('LinearLayout','ll_menu','match_parent',extra='android:orientation="horizontal" android:gravity="center_vertical"',kids=[
     T('tv_all_office'),I('iv_vip'),I('iv_search'),I('iv_sort'),I('iv_show_way'),I('iv_manage'),I('iv_menu')]),
  v('FrameLayout',None,'match_parent',kids=[v('View','bg_upgrade_vip','match_parent','48dp'),
     v('LinearLayout','ll_upgrade_vip','match_parent',extra='android:orientation="horizontal"',kids=[T('tv_upgrade'),T('tv_price'),T('tv_price_bigger'),T('tv_youhuiquan_name'),T('tv_time')])]),
  v('androidx.recyclerview.widget.RecyclerView','rv_tags','match_parent'),
  v('androidx.recyclerview.widget.RecyclerView','rv_files','match_parent','0dp','android:layout_weight="1"'),
  v('ImageView','create_new_folder','48dp','48dp','android:layout_gravity="end"')],'layout/fragment_home_files_0')
F['fragment_home_tools']=v('LinearLayout',None,'match_parent','match_parent',VERT,[
  v('LinearLayout','ll_top','match_parent',extra='android:orientation="horizontal" android:gravity="center_vertical"',kids=[T('text_view'),I('btn_search'),I('btn_manager')]),
  v('com.cylavio.wenldbanner.CylavioBanner','banner','match_parent','120dp'),
  v('LinearLayout',None,'match_parent','0dp','android:orientation="horizontal" android:layout_weight="1"',[
     v('androidx.recyclerview.widget.RecyclerView','rv_menu','96dp','match_parent'),
     v('androidx.recyclerview.widget.RecyclerView','rv','0dp','match_parent','android:layout_weight="1"')])],'layout/fragment_home_tools_0')
for n,node in F.items():
    open(RES+n+'.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n'+render(node,root=True)+'\n')
