"""P11 FILES: a layout for each mapper layout whose binding class is in build/lists/files.txt (as
build/res_gen/bind/gen_layouts_bind.py does for P3, with layout_xml.py's parse() and write()); then
values/files_ids.xml and values/files_public.xml pin the layout numbers and numeric view ids that no other
values/*_public.xml pins already. Run from the project root."""
import sys
sys.path.insert(0, 'build/res_gen')
from layout_xml import list_classes, pinned, make_listed, write_values, numids
pinned_ids, pinned_layouts = pinned('files_public.xml')
# written with the core (its record rows, the tools manager and the save dialog)
SKIP = {'vm_home_record_content', 'dialog_save_success', 'vm_manager_tools', 'vm_manager_tools_common'}
made, pins, skipped = make_listed('files', list_classes('build/lists/files.txt'), pinned_layouts, SKIP)
ids = sorted(n for n in numids if n not in pinned_ids)
write_values('files', 'P11 FILES', pins, ids)
print(len(made), 'layouts;', len(pins), 'layout pins;', len(ids), 'new id pins; skipped (already written):', skipped)
