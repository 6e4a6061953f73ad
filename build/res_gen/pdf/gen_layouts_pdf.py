"""P8 PDF: a layout for each mapper layout whose binding class is in build/lists/pdf.txt (as
build/res_gen/bind/gen_layouts_bind.py does for P3, with layout_xml.py's parse() and write()); then
values/pdf_ids.xml and values/pdf_public.xml pin the layout numbers and numeric view ids that no other
values/*_public.xml pins already. Run from the project root."""
import sys
sys.path.insert(0, 'build/res_gen')
from layout_xml import list_classes, pinned, make_listed, write_values, numids
pinned_ids, pinned_layouts = pinned('pdf_public.xml')
# PIC's binding whose layout only this part's ImageTypeDialog inflates (as dialog_top_wheel)
EXTRA = {'dialog_image_type'}
made, pins, skipped = make_listed('pdf', list_classes('build/lists/pdf.txt'), pinned_layouts, extra=EXTRA, catch=ValueError)
ids = sorted(n for n in numids if n not in pinned_ids)
write_values('pdf', 'P8 PDF', pins, ids)
print(len(made), 'layouts;', len(pins), 'layout pins;', len(ids), 'new id pins; skipped (already written):', skipped)
