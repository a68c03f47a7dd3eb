// Stand-in of PolyScope's API (not PolyScope's code): makes plain Swing widgets.
package com.ur.swing;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;

public class WidgetFactory {

    public JLabel createLabel(Icon icon) {
        return new JLabel(icon);
    }

    public JLabel createLabel(String text) {
        return new JLabel(text);
    }

    public JLabel createPageTitle(String text) {
        JLabel title = new JLabel(text);
        title.setFont(title.getFont().deriveFont(Font.BOLD, 20f));
        return title;
    }

    public JButton createButton(Action action) {
        return new JButton(action);
    }

    public <T> ComboBox<T> createComboBox(LabelProvider<T> labelProvider, T[] items) {
        ComboBox<T> comboBox = new ComboBox<>(items);
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            @SuppressWarnings("unchecked")
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, labelProvider.getText((T) value), index, isSelected, cellHasFocus);
            }
        });
        return comboBox;
    }
}
